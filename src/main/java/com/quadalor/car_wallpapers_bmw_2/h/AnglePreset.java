/*
 * Empty abstract base type for the angle presets that AnglePresets stores.
 */
package com.quadalor.car_wallpapers_bmw_2.h;

public abstract class AnglePreset {
}
