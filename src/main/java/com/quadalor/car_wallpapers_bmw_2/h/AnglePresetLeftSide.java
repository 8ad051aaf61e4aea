/*
 * Angle preset whose constructor converts an arc of -160 to -20 degrees into radians.
 */
package com.quadalor.car_wallpapers_bmw_2.h;

import app.math2.AngleUtils;

public class AnglePresetLeftSide extends AnglePreset {
    public AnglePresetLeftSide() {
        super();
        float arcStart = AngleUtils.toRadians(-160f);
        float arcEnd = AngleUtils.toRadians(-20f);
    }
}
