/*
 * Angle preset whose constructor converts an arc of -70 to 70 degrees into radians.
 */
package com.quadalor.car_wallpapers_bmw_2.h;

import app.math2.AngleUtils;

public class AnglePresetFront extends AnglePreset {
    public AnglePresetFront() {
        super();
        float arcStart = AngleUtils.toRadians(-70f);
        float arcEnd = AngleUtils.toRadians(70f);
    }
}
