/*
 * Settings screen started from MainActivity; onCreate only defers to ParticlesCarSettingsActivity.
 */
package com.quadalor.car_wallpapers_bmw_2;

import android.os.Bundle;

import com.quadalor.car_wallpapers_bmw_2.settings.ParticlesCarSettingsActivity;

public class SettingsActivity extends ParticlesCarSettingsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
