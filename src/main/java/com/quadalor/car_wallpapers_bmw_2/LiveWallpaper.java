package com.quadalor.car_wallpapers_bmw_2;

import game.core.GameApp;
import app.game.engine.core.config.ConfigListener;
import game.core.config.GameConfig;
import game.core.config.ViewFactory;

import app.screen.ScreenManager;
import app.ui.screen.BaseScreen;
import app.ui.screen.MainMenuScreen;
import app.ui.screen.SimpleScreen;
import app.ui.screen.SplashScreen;

import com.quadalor.car_wallpapers_bmw_2.scene.Backdrop;
import com.quadalor.car_wallpapers_bmw_2.scene.WallpaperScreen;
import com.quadalor.car_wallpapers_bmw_2.settings.WallpaperPrefs;
import com.quadalor.car_wallpapers_bmw_2.settings.WallpaperSettings;

/**
 * Wallpaper game; its screens are created by the factory below.
 */
public class LiveWallpaper extends GameApp {

	private ConfigListener listener;

	/**
	 * The listener is passed into the game config so the engine can report configuration events.
	 */
	public LiveWallpaper(ConfigListener listener) {
		this.listener = listener;
	}

	@Override
	protected GameConfig createConfig() {
		GameConfig config = new GameConfig();
		// Viewport is square, 1280 by 1280, so the scene stays the same size whichever way the
		// screen turns.
		config.landscape = true;

		// первичные параметры нашей сцены
		config.factory = new Factory();
		config.listener = this.listener;
		config.viewportWidth = 1280;
		config.viewportHeight = 1280;

		return config;
	}

	@Override
	protected void setupGame() {
		// загрузим установки и параметры
		WallpaperPrefs.getInstance();
	}

	public void onSettingChanged(String key) {
		// reload settings
		WallpaperPrefs.getInstance().reload();
		// Reload before loadSettings, or the settings would be read from stale values.
		WallpaperSettings.loadSettings(WallpaperPrefs.getInstance());

		// Changes arriving before the scene or its main screen exist only update the settings; the
		// main menu screen is assumed to be a WallpaperScreen.
		if (getScene() != null && getScene().getMainMenuScreen() != null) {
			((WallpaperScreen)getScene().getMainMenuScreen()).setTheme(key);
		}
	}

	private class Factory implements ViewFactory {

		@Override
		public BaseScreen createGameScreen(ScreenManager screenManager) {
			// No game or preloader screens; the engine receives null for these.
			return null;
		}

		@Override
		public MainMenuScreen createMainMenuScreen(ScreenManager screenManager) {
			// Settings are refreshed each time the main menu screen is built so a new screen starts
			// with current values.
			WallpaperPrefs.getInstance().reload();
			WallpaperSettings.loadSettings(WallpaperPrefs.getInstance());

			return new WallpaperScreen(screenManager);
		}

		@Override
		public SplashScreen createSplashScreen(ScreenManager screenManager) {
			return new Backdrop(screenManager);
		}

		@Override
		public SimpleScreen createPreloaderScreen(ScreenManager screenManager) {
			return null;
		}
	}
}
