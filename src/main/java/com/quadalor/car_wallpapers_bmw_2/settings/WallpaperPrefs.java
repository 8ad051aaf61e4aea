/*
 * Holds one shared preference store for the wallpaper and seeds it with a starting value for every
 * setting. setDefaults copies most values from the current static fields of WallpaperSettings
 * through its getters. Those values therefore equal the WallpaperSettings field initializers only
 * while setDefaults runs before WallpaperSettings.loadSettings has replaced them.
 */
package com.quadalor.car_wallpapers_bmw_2.settings;

import app.prefs.BasePreferences;

/**
 * Class containing usual prefs for project
 */
public class WallpaperPrefs extends BasePreferences {
    /**
     * Created by the first getInstance call and kept in this static field. The constructor is
     * private, so getInstance is the only way to obtain the store.
     */
    private static WallpaperPrefs instance;

    private WallpaperPrefs(String file) {
        super(file);
    }

    /**
     * The first call builds the store for the fixed file name below, and every later call returns
     * that same object.
     */
    public static WallpaperPrefs getInstance()
    {
        if(instance == null)
            instance = new WallpaperPrefs("car_wallpapers_bmw_2.prefs");

        return instance;
    }

    @Override
    public void setDefaults()
    {
        // Every put here passes false as the third argument, whereas every setter in
        // WallpaperSettings passes true. first_launch records the time of this call in
        // milliseconds since the epoch.
        putBoolean("is_rated", Boolean.FALSE, false);
        putLong("first_launch", System.currentTimeMillis(), false);

        putBoolean("water_ripple_enabled", WallpaperSettings.isWaterRippleEnabled(), false);
        putBoolean("touch_enabled", WallpaperSettings.isTouchEnabled(), false);

        putString("filling_options", WallpaperSettings.getFillingOptions(), false);

        putBoolean("background_changing_enabled", WallpaperSettings.isBackgroundChangingEnabled(), false);
        // Frequency 5 and type 1 are written as literals rather than read from WallpaperSettings.
        // They equal the field initializers there, so keep both in step when changing either.
        putInt("background_change_frequency", 5, false);
        putInt("background_type", 1, false);
        putString("background_image_options", WallpaperSettings.getBackgroundImageOptions(), false);
        putString("image_path", WallpaperSettings.getImagePath(), false);
        putInt("image_color", WallpaperSettings.getImageColor(), false);

        putBoolean("particles_main_enabled", WallpaperSettings.isParticlesMainEnabled(), false);
        putInt("particles_main_type", WallpaperSettings.getParticlesMainType(), false);
        putFloat("particles_main_rotation", WallpaperSettings.getParticlesMainRotation(), false);
        putFloat("particles_main_animation_duration", WallpaperSettings.getParticlesMainAnimationDuration(), false);
        putInt("particles_main_count", WallpaperSettings.getParticlesMainCount(), false);
        putFloat("particles_main_size", WallpaperSettings.getParticlesMainSize(), false);
        putFloat("particles_main_speed", WallpaperSettings.getParticlesMainSpeed(), false);
        putInt("particles_main_move_direction", WallpaperSettings.getParticlesMainMoveDirection(), false);

        putBoolean("stars_secondary_enabled", WallpaperSettings.isStarsSecondaryEnabled(), false);
        putInt("stars_secondary_move_type", WallpaperSettings.getStarsSecondaryMoveType(), false);
        putFloat("stars_secondary_alpha_fading", WallpaperSettings.getStarsSecondaryAlphaFading(), false);
        putInt("stars_secondary_count", WallpaperSettings.getStarsSecondaryCount(), false);
    }
}
