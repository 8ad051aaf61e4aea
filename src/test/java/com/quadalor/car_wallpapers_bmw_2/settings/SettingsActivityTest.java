/*
 * Exercises the main settings screen: what each control writes, when the background frequency is
 * saved and how it is corrected, and which controls the background-changing and particles
 * checkboxes enable. A listener on the store records every written key. This shows that each user
 * change produces exactly one write, in the order made. A final test calls a slider listener
 * without a drag to show that nothing is saved until the drag ends.
 */
package com.quadalor.car_wallpapers_bmw_2.settings;

import static com.quadalor.car_wallpapers_bmw_2.AppPreferences.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.quadalor.car_wallpapers_bmw_2.R;
import com.quadalor.car_wallpapers_bmw_2.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SettingsActivityTest extends SettingsTestBase {

    @Test
    public void settingsScreenWritesEachChangeWhereTheWallpaperHearsIt() {
        List<String> heard = new ArrayList<>();
        SettingsActivity a = open(SettingsActivity.class);
        // The listener is added after open, so only the keys written by the changes below are
        // recorded.
        store.setListener((prefs, key) -> heard.add(key));

        a.mInputBackgroundFrequency.setText("12");
        // The frequency is saved only on the Done action; typing alone writes nothing.
        a.mInputBackgroundFrequency.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(12f, saved(BACKGROUND_CHANGE_FREQUENCY), 0f);
        a.mCbBackground.performClick();
        assertFalse(isOn(BACKGROUND_CHANGING_ENABLED));
        a.mCbParticles.performClick();
        assertFalse(isOn(PARTICLES_MAIN_ENABLED));
        drag(a.mSliderAnimationDuration, 50);
        // Progress 50 gives duration 15.5, flash speed 0.06 (stored under PARTICLES_MAIN_SPEED)
        // and rotation 2.75.
        assertEquals(15.5f, saved(PARTICLES_MAIN_ANIMATION_DURATION), 1e-5f);
        drag(a.mSliderFlashSpeed, 50);
        assertEquals(0.06f, saved(PARTICLES_MAIN_SPEED), 1e-5f);
        drag(a.mSliderRotationSpeed, 50);
        assertEquals(2.75f, saved(PARTICLES_MAIN_ROTATION), 1e-5f);
        // Exact list equality proves each change notified once, in order, with no extra writes.
        assertEquals(List.of(BACKGROUND_CHANGE_FREQUENCY, BACKGROUND_CHANGING_ENABLED, PARTICLES_MAIN_ENABLED,
                PARTICLES_MAIN_ANIMATION_DURATION, PARTICLES_MAIN_SPEED, PARTICLES_MAIN_ROTATION), heard);
    }

    @Test
    public void frequencyIsSavedOnDoneOnlyFallingBackTo5AndRaisedTo1() {
        SettingsActivity a = open(SettingsActivity.class);
        a.mInputBackgroundFrequency.setText("9");
        // NEXT does not save, so the file keeps the default 5 although 9 was typed.
        a.mInputBackgroundFrequency.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertEquals(5f, saved(BACKGROUND_CHANGE_FREQUENCY), 0f);

        String[][] typedAndSaved = {{"0", "1"}, {"abc", "5"}};
        for (String[] c : typedAndSaved) {
            // Saving 7 first makes a fallback to 5 show up as a real change rather than an
            // untouched default.
            a.mInputBackgroundFrequency.setText("7");
            a.mInputBackgroundFrequency.onEditorAction(EditorInfo.IME_ACTION_DONE);
            a.mInputBackgroundFrequency.setText(c[0]);
            a.mInputBackgroundFrequency.onEditorAction(EditorInfo.IME_ACTION_DONE);
            // "0" is raised to 1 and "abc" falls back to 5, and the field is rewritten to show the
            // stored value.
            assertEquals(c[0], Float.parseFloat(c[1]), saved(BACKGROUND_CHANGE_FREQUENCY), 0f);
            assertEquals(c[1], a.mInputBackgroundFrequency.getText().toString());
        }
    }

    @Test
    public void switchesEnableTheirControlsAndThePickerOnlyWhileChangingIsOff() {
        WallpaperSettings.setBackgroundChangingEnabled(false, store);
        WallpaperSettings.setBackgroundType(7, store);
        WallpaperSettings.setBackgroundChangeFrequency(9, store);
        WallpaperSettings.setParticlesMainEnabled(false, store);
        SettingsActivity a = open(SettingsActivity.class);
        View[] particleControls = {a.mSliderAnimationDuration, a.mTxtAnimationDuration, a.mSliderFlashSpeed,
                a.mTxtFlashSpeed, a.mSliderRotationSpeed, a.mTxtRotationSpeed};

        assertFalse(a.mCbBackground.isChecked());
        // While changing is off, the field is blank even though 9 is stored, and the frequency
        // inputs are disabled while the background picker stays usable.
        assertEquals("", a.mInputBackgroundFrequency.getText().toString());
        assertFalse(a.mLayoutBackgroundFrequency.isEnabled());
        assertFalse(a.mInputBackgroundFrequency.isEnabled());
        assertTrue(a.mBtnBackgroundType.isEnabled() && a.mTxtBackgroundType.isEnabled());
        assertEquals(R.drawable.bgr7, shown(a.mImgBackgroundType));
        for (View v : particleControls) assertFalse(v.isEnabled());

        a.mCbBackground.performClick();
        a.mCbParticles.performClick();
        // Turning changing on shows the stored 9 and swaps which controls are enabled; turning it
        // off again blanks the field.
        assertEquals("9", a.mInputBackgroundFrequency.getText().toString());
        assertTrue(a.mLayoutBackgroundFrequency.isEnabled() && a.mInputBackgroundFrequency.isEnabled());
        assertFalse(a.mBtnBackgroundType.isEnabled() || a.mTxtBackgroundType.isEnabled());
        for (View v : particleControls) assertTrue(v.isEnabled());

        a.mCbBackground.performClick();
        assertEquals("", a.mInputBackgroundFrequency.getText().toString());
        assertTrue(a.mBtnBackgroundType.isEnabled());
    }

    @Test
    public void slidersSaveOnlyWhenTheDragEnds() {
        SettingsActivity a = open(SettingsActivity.class);
        // Only onProgressChanged is called, with no start or stop tracking. Rotation stays at the
        // default 3, so nothing was saved.
        listener(a.mSliderRotationSpeed).onProgressChanged(a.mSliderRotationSpeed, 100, true);
        assertEquals(3f, saved(PARTICLES_MAIN_ROTATION), 0f);
    }
}
