/*
 * Angle preset whose constructor converts an arc of 110 to 250 degrees into radians.
 */
package com.quadalor.car_wallpapers_bmw_2.h;

import app.math2.AngleUtils;

public class AnglePresetRear extends AnglePreset {
    public AnglePresetRear() {
        super();
        float arcStart = AngleUtils.toRadians(110f);
        float arcEnd = AngleUtils.toRadians(250f);
    }
}
