/*
 * Drives the secondary particles screen and checks what it saves and which controls it enables.
 * The secondary-particle controls depend on two checkboxes, touch effects and secondary particles.
 * The tests walk through the combinations to show the controls are enabled only when both are on.
 */
package com.quadalor.car_wallpapers_bmw_2.settings;

import static com.quadalor.car_wallpapers_bmw_2.AppPreferences.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;

public class ParticlesSecondarySettingsActivityTest extends SettingsTestBase {

    @Test
    public void secondaryScreenSavesTouchSecondaryParticlesAndTheirControls() {
        ParticlesSecondarySettingsActivity a = open(ParticlesSecondarySettingsActivity.class);
        assertEquals("Right", a.mSpinnerDirection.getSelectedItem());
        // "Shine" is entry 0, matching the default move type 0 from the base class.
        assertEquals("Shine", a.mSpinnerSecondaryType.getSelectedItem());

        a.mSpinnerSecondaryType.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 is stored as 1. Count progress 60 stores 2, and time progress 20 stores fading
        // 0.027, against the default 0.022499999.
        assertEquals(1f, saved(STARS_SECONDARY_MOVE_TYPE), 0f);
        drag(a.mSliderSecondaryCount, 60);
        assertEquals(2f, saved(STARS_SECONDARY_COUNT), 0f);
        drag(a.mSliderSecondaryAnimTime, 20);
        assertEquals(0.027f, saved(STARS_SECONDARY_ALPHA_FADING), 1e-5f);
        a.mCbSecondaryParticlesEnabled.performClick();
        assertFalse(isOn(STARS_SECONDARY_ENABLED));
        a.mCbTouchEffects.performClick();
        assertFalse(isOn(TOUCH_ENABLED));
    }

    @Test
    public void secondaryParticlesAreUsableOnlyWhileTouchIsOn() {
        WallpaperSettings.setTouchEnabled(false, store);
        ParticlesSecondarySettingsActivity a = open(ParticlesSecondarySettingsActivity.class);
        View[] controls = {a.mSliderSecondaryCount, a.mTxtSecondaryCount, a.mSliderSecondaryAnimTime,
                a.mTxtSecondaryAnimTime, a.mSpinnerSecondaryType};
        // With touch off, even the secondary-particles checkbox and its label are disabled, not
        // just the controls under it.
        assertFalse(a.mCbSecondaryParticlesEnabled.isEnabled() || a.mTxtSecondaryEnabled.isEnabled());
        for (View v : controls) assertFalse(v.isEnabled());

        a.mCbTouchEffects.performClick();
        // The checkbox comes back checked because the stored secondary flag is still true from the
        // defaults.
        assertTrue(a.mCbSecondaryParticlesEnabled.isEnabled() && a.mCbSecondaryParticlesEnabled.isChecked());
        for (View v : controls) assertTrue(v.isEnabled());

        a.mCbSecondaryParticlesEnabled.performClick();
        for (View v : controls) assertFalse(v.isEnabled());
        // Turning touch off and on again re-enables the checkbox but leaves it unchecked, so the
        // controls stay disabled: they need both touch and secondary particles on.
        a.mCbTouchEffects.performClick();
        a.mCbTouchEffects.performClick();
        assertTrue(a.mCbSecondaryParticlesEnabled.isEnabled() && !a.mCbSecondaryParticlesEnabled.isChecked());
        for (View v : controls) assertFalse(v.isEnabled());
    }
}
