/*
 * Runs the wallpaper as an Android live wallpaper service. On creation it builds a LiveWallpaper
 * game, hands that game to the backend, then registers itself with the shared AppPreferences so
 * that changed keys reach the game. Each changed key goes to LiveWallpaper.onSettingChanged, which
 * reloads the settings and updates the main screen's theme. On destroy the registration is dropped
 * before the backend's own teardown runs.
 */
package com.quadalor.car_wallpapers_bmw_2;

import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;

import app.game.engine.core.config.ConfigListener;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;

public class AndroidLauncher extends AndroidLiveWallpaperService implements
        AndroidWallpaperListener, ConfigListener, OnSharedPreferenceChangeListener {

    private LiveWallpaper listener;

    @Override
    public void onCreateApplication() {
        super.onCreateApplication();

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Passes touches on the home screen to the wallpaper's input, which its screens listen to.
        config.getTouchEventsForLiveWallpaper = true;

        // The service passes itself as the game's ConfigListener, and LiveWallpaper stores it in
        // its GameConfig.
        listener = new LiveWallpaper(this);
        initialize(listener, config);

        // now set app to start listening to settings changes,
        // call onSettingChanged when that happens
        AppPreferences.getInstance(getApplicationContext()).setListener(this);
    }

    @Override
    public void onDestroy() {
        // This reverses the registration made in onCreateApplication, before super.onDestroy runs.
        AppPreferences.getInstance(getApplicationContext()).removeListener();
        super.onDestroy();
    }

    @Override
    public void offsetChange(float x, float y, float xOffset, float yOffset, int xOffsetStep, int yOffsetStep) {
    }

    @Override
    public void iconDropped(int pixels, int pixelStep) {
    }

    @Override
    public void previewStateChange(boolean isPreview) {
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // listener stays null until onCreateApplication has run, so a change that arrives earlier
        // is dropped.
        if (listener != null)
            listener.onSettingChanged(key);
    }
}
