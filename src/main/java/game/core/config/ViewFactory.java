/*
 * Builds the screens a ScreenManager shows, each given that manager; the game config's factory
 * field carries the implementation used at startup.
 */
package game.core.config;

import app.screen.ScreenManager;
import app.ui.screen.BaseScreen;
import app.ui.screen.MainMenuScreen;
import app.ui.screen.SimpleScreen;
import app.ui.screen.SplashScreen;

public interface ViewFactory {
    BaseScreen createGameScreen(ScreenManager manager);

    MainMenuScreen createMainMenuScreen(ScreenManager manager);

    SplashScreen createSplashScreen(ScreenManager manager);

    SimpleScreen createPreloaderScreen(ScreenManager manager);
}
