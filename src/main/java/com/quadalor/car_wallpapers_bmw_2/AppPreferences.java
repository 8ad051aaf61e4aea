/*
 * Holds the app's preferences in a single PreferenceStore, named car_wallpapers_bmw_2.prefs and
 * reached through getInstance. initValues gives each key its default value. Most defaults come
 * from WallpaperSettings, a few are literals, and every put or set call passes false as its last
 * argument. The string constants are the stored key names. MainActivity reads and sets the rating
 * flag through this instance, and AndroidLauncher registers on it for change notifications.
 */
package com.quadalor.car_wallpapers_bmw_2;

import android.content.Context;

import app.store.PreferenceStore;

import com.quadalor.car_wallpapers_bmw_2.settings.WallpaperSettings;

public class AppPreferences extends PreferenceStore {

    // single shared instance
    private static AppPreferences instance;

    /**
     * The constructor is private, so instances come only from getInstance.
     */
    private AppPreferences(Context context, String name) {
        super(context, name);
    }

    // create lazily
    public static AppPreferences getInstance(Context context) {
        // Only the Context from the first call builds the store; later calls ignore their
        // argument.
        if (instance == null)
            instance = new AppPreferences(context, "car_wallpapers_bmw_2.prefs");

        return instance;
    }

    /**
     * Initializes keys with default values.
     */
    @Override
    public void initValues() {
        // IS_RATED starts false, so MainActivity offers the rating dialog on the first back press.
        putBoolean(IS_RATED, false, false);
        // FIRST_LAUNCH holds the time initValues ran, in milliseconds since the epoch.
        setLong(FIRST_LAUNCH, System.currentTimeMillis(), false);

        // general settings
        putBoolean(WATER_RIPPLE_ENABLED, WallpaperSettings.isWaterRippleEnabled(), false);
        putBoolean(TOUCH_ENABLED, WallpaperSettings.isTouchEnabled(), false);
        setString(FILLING_OPTIONS, WallpaperSettings.getFillingOptions(), false);
        putBoolean(BACKGROUND_CHANGING_ENABLED, WallpaperSettings.isBackgroundChangingEnabled(), false);
        // These two defaults are literals, not WallpaperSettings values, so changes in
        // WallpaperSettings leave them alone.
        putInt(BACKGROUND_CHANGE_FREQUENCY, 5, false);
        putInt(BACKGROUND_TYPE, 1, false);

        // background image settings
        setString(BACKGROUND_IMAGE_OPTIONS, WallpaperSettings.getBackgroundImageOptions(), false);
        // The image path and colour take whatever values WallpaperSettings holds when initValues
        // runs.
        setString(IMAGE_PATH, WallpaperSettings.getImagePath(), false);
        putInt(IMAGE_COLOR, WallpaperSettings.getImageColor(), false);

        // particles main
        putBoolean(PARTICLES_MAIN_ENABLED, WallpaperSettings.isParticlesMainEnabled(), false);
        putInt(PARTICLES_MAIN_TYPE, WallpaperSettings.getParticlesMainType(), false);
        // Rotation, duration, size and speed are stored as floats, while type, count and direction
        // are ints. Reading a key needs the same typed accessor that wrote it.
        putFloat(PARTICLES_MAIN_ROTATION, WallpaperSettings.getParticlesMainRotation(), false);
        putFloat(PARTICLES_MAIN_ANIMATION_DURATION, WallpaperSettings.getParticlesMainAnimationDuration(), false);
        putInt(PARTICLES_MAIN_COUNT, WallpaperSettings.getParticlesMainCount(), false);
        putFloat(PARTICLES_MAIN_SIZE, WallpaperSettings.getParticlesMainSize(), false);
        putFloat(PARTICLES_MAIN_SPEED, WallpaperSettings.getParticlesMainSpeed(), false);
        putInt(PARTICLES_MAIN_MOVE_DIRECTION, WallpaperSettings.getParticlesMainMoveDirection(), false);

        // stars secondary
        putBoolean(STARS_SECONDARY_ENABLED, WallpaperSettings.isStarsSecondaryEnabled(), false);
        // Move type and count are ints; alpha fading is a float.
        putInt(STARS_SECONDARY_MOVE_TYPE, WallpaperSettings.getStarsSecondaryMoveType(), false);
        putFloat(STARS_SECONDARY_ALPHA_FADING, WallpaperSettings.getStarsSecondaryAlphaFading(), false);
        putInt(STARS_SECONDARY_COUNT, WallpaperSettings.getStarsSecondaryCount(), false);
    }

    // app state keys
    public static final String IS_RATED = "is_rated";
    /**
     * These strings are the names saved in the preference file. Renaming one leaves values saved
     * under the old name unread.
     */
    public static final String FIRST_LAUNCH = "first_launch";

    // general settings
    public static final String WATER_RIPPLE_ENABLED = "water_ripple_enabled";
    public static final String TOUCH_ENABLED = "touch_enabled";
    public static final String FILLING_OPTIONS = "filling_options";
    public static final String BACKGROUND_CHANGING_ENABLED = "background_changing_enabled";
    public static final String BACKGROUND_CHANGE_FREQUENCY = "background_change_frequency";
    public static final String BACKGROUND_TYPE = "background_type";

    // background image settings
    public static final String BACKGROUND_IMAGE_OPTIONS = "background_image_options";
    public static final String IMAGE_PATH = "image_path";
    public static final String IMAGE_COLOR = "image_color";

    // particles main
    public static final String PARTICLES_MAIN_ENABLED = "particles_main_enabled";
    public static final String PARTICLES_MAIN_TYPE = "particles_main_type";
    public static final String PARTICLES_MAIN_ROTATION = "particles_main_rotation";
    public static final String PARTICLES_MAIN_ANIMATION_DURATION = "particles_main_animation_duration";
    public static final String PARTICLES_MAIN_COUNT = "particles_main_count";
    public static final String PARTICLES_MAIN_SIZE = "particles_main_size";
    public static final String PARTICLES_MAIN_SPEED = "particles_main_speed";
    public static final String PARTICLES_MAIN_MOVE_DIRECTION = "particles_main_move_direction";

    // stars secondary
    public static final String STARS_SECONDARY_ENABLED = "stars_secondary_enabled";
    public static final String STARS_SECONDARY_MOVE_TYPE = "stars_secondary_move_type";
    public static final String STARS_SECONDARY_ALPHA_FADING = "stars_secondary_alpha_fading";
    public static final String STARS_SECONDARY_COUNT = "stars_secondary_count";

}
