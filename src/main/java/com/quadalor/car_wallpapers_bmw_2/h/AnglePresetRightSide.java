/*
 * Angle preset whose constructor converts an arc of 20 to 160 degrees into radians.
 */
package com.quadalor.car_wallpapers_bmw_2.h;

import app.math2.AngleUtils;

public class AnglePresetRightSide extends AnglePreset {
    public AnglePresetRightSide() {
        super();
        float arcStart = AngleUtils.toRadians(20f);
        float arcEnd = AngleUtils.toRadians(160f);
    }
}
