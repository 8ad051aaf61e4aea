/*
 * Keeps the user-adjustable wallpaper settings in static fields so that any code can read them
 * without an instance. The field initializers supply the starting values, and loadSettings
 * overwrites every field from a PreferenceStore. Each setter changes its field and writes the same
 * value to the store under the matching key, keeping memory and storage in step; the rotation
 * setter also recomputes the clamp. The keys are the same strings that WallpaperPrefs.setDefaults
 * uses, so a key renamed in one file must be renamed in the other.
 */
package com.quadalor.car_wallpapers_bmw_2.settings;

import app.prefs.PreferenceStore;

/**
 * Static class containing usual settings configured by user
 */
public class WallpaperSettings {
    /**
     * These initializers are the values in effect before loadSettings runs.
     * WallpaperPrefs.setDefaults reads them through the getters to seed the store.
     */
    private static boolean waterRippleEnabled = true;
    private static boolean touchEnabled = true;

    private static int backgroundType = 1;
    private static String fillingOptions = "crop";
    private static String backgroundImageOptions = "background_standard";
    private static boolean backgroundChangingEnabled = true;
    private static int backgroundChangeFrequency = 5;

    /**
     * imageColor, imagePath, fillingOptions, backgroundImageOptions and waterRippleEnabled have no
     * setter in this class, so they change only through loadSettings.
     */
    private static int imageColor = 0;
    private static String imagePath = "";

    private static int particlesMainType = 2;
    private static int particlesMainCount = 10;
    private static float particlesMainAnimationDuration = 1.0f;
    private static boolean particlesMainEnabled = true;
    private static float particlesMainSize = 0.8f;
    private static float particlesMainRotation = 3f;
    /**
     * Holds particlesMainRotation limited to zero or above. It is recomputed whenever the rotation
     * is set or loaded.
     */
    private static float particlesMainRotationClamp = 0f;
    private static float particlesMainSpeed = 0.05f;
    private static int particlesMainMoveDirection = 3;


    private static boolean starsSecondaryEnabled = true;
    private static float starsSecondaryAlphaFading = 0.022499999f;
    private static int starsSecondaryMoveType = 0;
    private static int starsSecondaryCount = 3;

    /**
     * Each setter keeps the same order: update the static field first, then write the value to the
     * store under the key that loadSettings reads back. A new value therefore survives a later
     * reload.
     */
    public static void setParticlesMainEnabled(boolean enabled, PreferenceStore store) {
        particlesMainEnabled = enabled;
        store.putBoolean("particles_main_enabled", enabled, true);
    }

    public static void setParticlesMainMoveDirection(int direction, PreferenceStore store) {
        particlesMainMoveDirection = direction;
        store.putInt("particles_main_move_direction", direction, true);
    }

    public static void setParticlesMainRotation(float rotation, PreferenceStore store) {
        particlesMainRotation = rotation;
        // Together with the check below, this yields max(rotation, 0) for finite input. For
        // example, 3 gives 3, 0 gives 0, and -2 passes through the ternary as -2 and is then
        // raised to 0.
        particlesMainRotationClamp = rotation == 0 ? 0 : rotation - 0;

        if (particlesMainRotationClamp < 0.0f) {
            particlesMainRotationClamp = 0.0f;
        }

        store.putFloat("particles_main_rotation", rotation, true);
    }

    public static void setParticlesMainSize(float size, PreferenceStore store) {
        particlesMainSize = size;
        store.putFloat("particles_main_size", size, true);
    }

    public static void setParticlesMainSpeed(float speed, PreferenceStore store) {
        particlesMainSpeed = speed;
        store.putFloat("particles_main_speed", speed, true);
    }

    public static void setParticlesMainType(int particlesType, PreferenceStore store) {
        particlesMainType = particlesType;
        store.putInt("particles_main_type", particlesType, true);
    }

    public static void setStarsSecondaryAlphaFading(float fading, PreferenceStore store) {
        starsSecondaryAlphaFading = fading;
        store.putFloat("stars_secondary_alpha_fading", fading, true);
    }

    public static void setStarsSecondaryCount(int count, PreferenceStore store) {
        starsSecondaryCount = count;
        store.putInt("stars_secondary_count", count, true);
    }

    public static void setStarsSecondaryEnabled(boolean enabled, PreferenceStore store) {
        starsSecondaryEnabled = enabled;
        store.putBoolean("stars_secondary_enabled", enabled, true);
    }

    public static void setStarsSecondaryMoveType(int moveType, PreferenceStore store) {
        starsSecondaryMoveType = moveType;
        store.putInt("stars_secondary_move_type", moveType, true);
    }

    public static void setTouchEnabled(boolean enabled, PreferenceStore store) {
        touchEnabled = enabled;
        store.putBoolean("touch_enabled", enabled, true);
    }

    /**
     * Reads every key that WallpaperPrefs.setDefaults writes except is_rated and first_launch,
     * replacing each field. Call it after the store has been seeded, so that each key read here
     * already holds a value.
     */
    public static void loadSettings(PreferenceStore preferences)
    {
        waterRippleEnabled = preferences.getBoolean("water_ripple_enabled");
        touchEnabled = preferences.getBoolean("touch_enabled");

        fillingOptions = preferences.getString("filling_options");

        backgroundImageOptions = preferences.getString("background_image_options");
        imageColor = preferences.getInt("image_color");
        imagePath = preferences.getString("image_path");

        backgroundType = preferences.getInt("background_type");
        backgroundChangingEnabled = preferences.getBoolean("background_changing_enabled");
        backgroundChangeFrequency = preferences.getInt("background_change_frequency");

        particlesMainEnabled = preferences.getBoolean("particles_main_enabled");
        particlesMainCount = preferences.getInt("particles_main_count");
        particlesMainAnimationDuration = preferences.getFloat("particles_main_animation_duration");

        particlesMainRotation = preferences.getFloat("particles_main_rotation");
        // Repeats the clamp from setParticlesMainRotation so the clamped value also matches after
        // a load; a stored -1.5 gives 0.
        particlesMainRotationClamp = particlesMainRotation == 0 ? 0 : particlesMainRotation - 0;

        if (particlesMainRotationClamp < 0.0f) {
            particlesMainRotationClamp = 0.0f;
        }

        particlesMainSize = preferences.getFloat("particles_main_size");
        particlesMainSpeed = preferences.getFloat("particles_main_speed");
        particlesMainMoveDirection = preferences.getInt("particles_main_move_direction");
        particlesMainType = preferences.getInt("particles_main_type");

        starsSecondaryEnabled = preferences.getBoolean("stars_secondary_enabled");
        starsSecondaryMoveType = preferences.getInt("stars_secondary_move_type");
        starsSecondaryAlphaFading = preferences.getFloat("stars_secondary_alpha_fading");
        starsSecondaryCount = preferences.getInt("stars_secondary_count");
    }


    /**
     * The getters return the fields directly, so they reflect whichever came last: a setter call
     * or loadSettings.
     */
    public static boolean isBackgroundChangingEnabled() {
        return backgroundChangingEnabled;
    }

    public static boolean isParticlesMainEnabled() {
        return particlesMainEnabled;
    }

    public static boolean isStarsSecondaryEnabled() {
        return starsSecondaryEnabled;
    }

    public static boolean isTouchEnabled() {
        return touchEnabled;
    }

    public static boolean isWaterRippleEnabled() {
        return waterRippleEnabled;
    }

    /**
     * The value is stored as given, with no range check. WallpaperPrefs seeds this key with 5.
     */
    public static void setBackgroundChangeFrequency(int frequency, PreferenceStore store) {
        backgroundChangeFrequency = frequency;
        store.putInt("background_change_frequency", frequency, true);
    }

    public static void setBackgroundChangingEnabled(boolean enabled, PreferenceStore store) {
        backgroundChangingEnabled = enabled;
        store.putBoolean("background_changing_enabled", enabled, true);
    }

    public static void setBackgroundType(int type, PreferenceStore store) {
        backgroundType = type;
        store.putInt("background_type", type, true);
    }

    public static void setParticlesMainAnimationDuration(float duration, PreferenceStore store) {
        particlesMainAnimationDuration = duration;
        store.putFloat("particles_main_animation_duration", duration, true);
    }

    public static void setParticlesMainCount(int count, PreferenceStore store) {
        particlesMainCount = count;
        store.putInt("particles_main_count", count, true);
    }

    public static int getBackgroundChangeFrequency() {
        return backgroundChangeFrequency;
    }

    public static String getBackgroundImageOptions() {
        return backgroundImageOptions;
    }

    public static int getBackgroundType() {
        return backgroundType;
    }

    public static String getFillingOptions() {
        return fillingOptions;
    }

    public static int getImageColor() {
        return imageColor;
    }

    public static String getImagePath() {
        return imagePath;
    }

    public static float getParticlesMainAnimationDuration() {
        return particlesMainAnimationDuration;
    }

    public static int getParticlesMainCount() {
        return particlesMainCount;
    }

    public static int getParticlesMainMoveDirection() {
        return particlesMainMoveDirection;
    }

    public static float getParticlesMainRotation() {
        return particlesMainRotation;
    }

    public static float getParticlesMainSize() {
        return particlesMainSize;
    }

    public static float getParticlesMainSpeed() {
        return particlesMainSpeed;
    }

    public static int getParticlesMainType() {
        return particlesMainType;
    }

    public static float getStarsSecondaryAlphaFading() {
        return starsSecondaryAlphaFading;
    }

    public static int getStarsSecondaryCount() {
        return starsSecondaryCount;
    }

    public static int getStarsSecondaryMoveType() {
        return starsSecondaryMoveType;
    }
}
