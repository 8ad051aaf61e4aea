package game.core.config;

import app.screen.ScreenManager;
import app.ui.screen.BaseScreen;
import app.ui.screen.MainMenuScreen;
import app.ui.screen.SimpleScreen;
import app.ui.screen.SplashScreen;

/**
 * Builds the screens the ScreenManager shows.
 */
public interface ViewFactory {
    BaseScreen createBackground(ScreenManager manager);

    MainMenuScreen createForeground(ScreenManager manager);

    SplashScreen createOverlay(ScreenManager manager);

    SimpleScreen createHud(ScreenManager manager);
}
