/*
 * Drives the main particles settings screen as a user would, then reads back what reached the
 * preferences file. One test moves each control and checks the stored value. The other starts with
 * particles off. It checks that the particles checkbox gates every particle control and that the
 * image shows the stored particle type.
 */
package com.quadalor.car_wallpapers_bmw_2.settings;

import static com.quadalor.car_wallpapers_bmw_2.AppPreferences.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.quadalor.car_wallpapers_bmw_2.R;

import org.junit.Test;

public class ParticlesMainSettingsActivityTest extends SettingsTestBase {

    @Test
    public void mainParticleScreenSavesEachControl() {
        ParticlesMainSettingsActivity a = open(ParticlesMainSettingsActivity.class);
        // This screen has no touch checkbox; that one is on the secondary screen.
        assertNull(a.findViewById(R.id.settings_checkbox_touch));
        assertEquals(5, a.mSpinnerDirection.getCount());
        // The base class writes direction 3 as the default, which this five-entry spinner shows as
        // "Right".
        assertEquals("Right", a.mSpinnerDirection.getSelectedItem());

        a.mSpinnerDirection.setSelection(0);
        // The spinner's selection callback runs only once the main looper is idled, so the save is
        // checked after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0f, saved(PARTICLES_MAIN_MOVE_DIRECTION), 0f);
        drag(a.mSliderCount, 47);
        // Slider progress and stored value differ: count 47 stores 30, size 50 stores 0.75, speed
        // 25 stores 0.04 and rotation 10 stores 0.95. These pin the screen's slider-to-setting
        // mapping.
        assertEquals(30f, saved(PARTICLES_MAIN_COUNT), 0f);
        drag(a.mSliderSize, 50);
        assertEquals(0.75f, saved(PARTICLES_MAIN_SIZE), 1e-5f);
        drag(a.mSliderSpeed, 25);
        assertEquals(0.04f, saved(PARTICLES_MAIN_SPEED), 1e-5f);
        drag(a.mSliderRotationSpeed, 10);
        assertEquals(0.95f, saved(PARTICLES_MAIN_ROTATION), 1e-5f);
        a.mCbParticles.performClick();
        assertFalse(isOn(PARTICLES_MAIN_ENABLED));
    }

    @Test
    public void particlesOffDisablesEveryControlAndOnShowsTheStoredType() {
        WallpaperSettings.setParticlesMainEnabled(false, store);
        ParticlesMainSettingsActivity a = open(ParticlesMainSettingsActivity.class);
        View[] controls = {a.mSliderCount, a.mTxtCount, a.mSliderSize, a.mTxtSize, a.mSliderSpeed, a.mTxtSpeed,
                a.mSliderRotationSpeed, a.mTxtRotationSpeed, a.mBtnParticleType, a.mTxtParticleType, a.mSpinnerDirection};
        assertFalse(a.mCbParticles.isChecked());
        for (View v : controls) assertFalse(v.isEnabled());

        a.mCbParticles.performClick();
        assertTrue(isOn(PARTICLES_MAIN_ENABLED));
        for (View v : controls) assertTrue(v.isEnabled());
        // Particle type 2 from the base defaults gives prt2 once the controls are enabled.
        assertEquals(R.drawable.prt2, shown(a.mImgParticleType));
    }
}
