/*
 * Abstract app.screen.BaseScreen that forwards its ScreenManager to the parent and reports its
 * name as MainMenuScreen.
 */
package app.ui.screen;

import app.screen.BaseScreen;
import app.screen.ScreenManager;

public abstract class MainMenuScreen extends BaseScreen {
    public MainMenuScreen(final ScreenManager screenManager) {
        super(screenManager);
    }

    @Override
    public String getName() {
        return "MainMenuScreen";
    }
}
