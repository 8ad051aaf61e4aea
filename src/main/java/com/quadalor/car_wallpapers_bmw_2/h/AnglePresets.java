/*
 * Fills a static array with one of each angle preset, ordered front, left side, rear, right side.
 */
package com.quadalor.car_wallpapers_bmw_2.h;

public class AnglePresets {
    private static AnglePreset[] presets;
    public static void initPresets() {
        presets = new AnglePreset[4];
        presets[0] = new AnglePresetFront();
        presets[1] = new AnglePresetLeftSide();
        presets[2] = new AnglePresetRear();
        presets[3] = new AnglePresetRightSide();
    }
}
