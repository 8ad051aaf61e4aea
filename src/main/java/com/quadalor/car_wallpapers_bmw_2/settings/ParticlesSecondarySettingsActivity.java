/*
 * Extends the main particle screen with a touch-effects section: a touch checkbox gates a
 * secondary-particles checkbox, which in turn gates a count slider, an animation-time slider and a
 * type spinner. super.onCreate builds the main controls first, then initSecondaryControls fills
 * these from WallpaperSettings in the same detach, set, reattach order. Both sliders run in
 * reverse of the stored value and save when the thumb is released. The private setControlsEnabled
 * and setupCountSlider here do not override the same-named methods of
 * ParticlesMainSettingsActivity; each class's calls reach only its own.
 */
package com.quadalor.car_wallpapers_bmw_2.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.quadalor.car_wallpapers_bmw_2.AppPreferences;
import com.quadalor.car_wallpapers_bmw_2.R;

public class ParticlesSecondarySettingsActivity extends ParticlesMainSettingsActivity {

    /**
     * Latest slider values held between onProgressChanged and onStopTrackingTouch, already
     * converted back to stored order.
     */
    private int secondaryCount;
    private float secondaryAnimTime;

    @BindView(R.id.settings_checkbox_touch)
    protected AppCompatCheckBox mCbTouchEffects;
    @BindView(R.id.settings_checkbox_secondary_particles)
    protected AppCompatCheckBox mCbSecondaryParticlesEnabled;
    @BindView(R.id.settings_slider_secondary_count)
    protected AppCompatSeekBar mSliderSecondaryCount;
    @BindView(R.id.settings_txt_secondary_count)
    protected AppCompatTextView mTxtSecondaryCount;
    @BindView(R.id.settings_txt_secondary_enabled)
    protected AppCompatTextView mTxtSecondaryEnabled;
    @BindView(R.id.settings_slider_secondary_animation_time)
    protected AppCompatSeekBar mSliderSecondaryAnimTime;
    @BindView(R.id.settings_txt_secondary_animation_time)
    protected AppCompatTextView mTxtSecondaryAnimTime;
    @BindView(R.id.settings_spinner_secondary_type)
    protected AppCompatSpinner mSpinnerSecondaryType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, whose initControls has already set up the main particle
        // controls on this layout.
        initSecondaryControls();
    }

    @Override
    protected int getLayoutResId() {
        // This layout must also hold the main screen's views, because the inherited binding and
        // initControls require them.
        return R.layout.activity_particles_secondary_settings;
    }

    private void onSecondaryEnabledChanged(CompoundButton buttonView, boolean isChecked) {
        // Saves the flag, then enables or disables only the secondary controls below the checkbox.
        WallpaperSettings.setStarsSecondaryEnabled(isChecked, AppPreferences.getInstance(this));

        setControlsEnabled(isChecked);
    }

    private void onTouchEffectsChanged(CompoundButton buttonView, boolean isChecked) {
        // Touch effects gate the secondary checkbox, so changing them redoes the whole secondary
        // enable state.
        WallpaperSettings.setTouchEnabled(isChecked, AppPreferences.getInstance(this));

        updateSecondaryEnabledState(isChecked);
    }

    /**
     * When enabled, reloads the secondary checkbox from storage and lets its stored flag decide
     * the controls below it. When disabled, greys out the checkbox and every secondary control
     * without touching the stored flag, so turning touch back on restores the earlier state. The
     * checkbox's change listener is attached only in the enabled branch.
     */
    private void updateSecondaryEnabledState(boolean enabled) {
        if (enabled) {
            mCbSecondaryParticlesEnabled.setEnabled(true);
            mTxtSecondaryEnabled.setEnabled(true);

            mCbSecondaryParticlesEnabled.setOnCheckedChangeListener(null);
            mCbSecondaryParticlesEnabled.setChecked(WallpaperSettings.isStarsSecondaryEnabled());
            mCbSecondaryParticlesEnabled.setOnCheckedChangeListener((buttonView, isChecked) -> onSecondaryEnabledChanged(buttonView, isChecked));

            setControlsEnabled(WallpaperSettings.isStarsSecondaryEnabled());
        } else {
            mCbSecondaryParticlesEnabled.setEnabled(false);
            mTxtSecondaryEnabled.setEnabled(false);

            mTxtSecondaryCount.setEnabled(false);
            mSliderSecondaryCount.setEnabled(false);
            mTxtSecondaryAnimTime.setEnabled(false);
            mSliderSecondaryAnimTime.setEnabled(false);
            mSpinnerSecondaryType.setEnabled(false);
        }
    }

    /**
     * Covers only the secondary controls; the main particle controls are handled by the
     * superclass's own private method of the same name.
     */
    private void setControlsEnabled(boolean enabled) {
        mTxtSecondaryCount.setEnabled(enabled);
        mSliderSecondaryCount.setEnabled(enabled);
        mTxtSecondaryAnimTime.setEnabled(enabled);
        mSliderSecondaryAnimTime.setEnabled(enabled);
        mSpinnerSecondaryType.setEnabled(enabled);
    }

    private void setupSecondaryTypeSpinner() {
        final ArrayAdapter<CharSequence> adapter =
                ArrayAdapter.createFromResource(this, R.array.shining_array, R.layout.item_spinner_directions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerSecondaryType.setAdapter(adapter);

        mSpinnerSecondaryType.setOnItemSelectedListener(null);
        // Restores and later stores the raw position in R.array.shining_array.
        mSpinnerSecondaryType.setSelection(WallpaperSettings.getStarsSecondaryMoveType());
        mSpinnerSecondaryType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                WallpaperSettings.setStarsSecondaryMoveType(pos, AppPreferences.getInstance(ParticlesSecondarySettingsActivity.this));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void setupAnimTimeSlider() {
        secondaryAnimTime = WallpaperSettings.getStarsSecondaryAlphaFading();

        mSliderSecondaryAnimTime.setMax(100);

        final float start = 0.015f;
        final float end = 0.03f;
        int sliderVal = Math.round((secondaryAnimTime - start) / (end - start) * 100);
        // Reversed: a stored 0.018 gives (0.018 - 0.015) / 0.015 * 100 = 20, so progress is set to
        // 100 - 20 = 80.
        mSliderSecondaryAnimTime.setProgress(100 - sliderVal);

        mSliderSecondaryAnimTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 80 gives 0.8 * 0.015 + 0.015 = 0.027, which is mirrored below to 0.03 -
                // (0.027 - 0.015) = 0.018, matching the stored value. The right end of the slider
                // is therefore the smallest stored value.
                secondaryAnimTime = ((float) progress / 100 * (end - start)) + start;
                if (secondaryAnimTime < start) {
                    secondaryAnimTime = start;
                } else if (secondaryAnimTime > end) {
                    secondaryAnimTime = end;
                }

                // The slider runs in reverse of the stored value.
                secondaryAnimTime = end - (secondaryAnimTime - start);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                WallpaperSettings.setStarsSecondaryAlphaFading(secondaryAnimTime, AppPreferences.getInstance(ParticlesSecondarySettingsActivity.this));
            }
        });
    }

    private void initSecondaryControls() {
        final boolean enabled = WallpaperSettings.isTouchEnabled();

        mCbTouchEffects.setOnCheckedChangeListener(null);
        mCbTouchEffects.setChecked(enabled);
        mCbTouchEffects.setOnCheckedChangeListener((buttonView, isChecked) -> onTouchEffectsChanged(buttonView, isChecked));

        // Sets the enabled state first; the sliders below are filled regardless of it.
        updateSecondaryEnabledState(enabled);

        setupCountSlider();

        setupAnimTimeSlider();

        setupSecondaryTypeSpinner();
    }

    private void setupCountSlider() {
        secondaryCount = WallpaperSettings.getStarsSecondaryCount();

        mSliderSecondaryCount.setMax(100);

        final int start = 0;
        final int end = 5;
        int sliderVal = Math.round((float) (secondaryCount - start) / (end - start) * 100);
        // Reversed: a stored count of 2 gives 40, so progress is 60. Counts range over 0..5, so
        // each count spans 20 steps of progress.
        mSliderSecondaryCount.setProgress(100 - sliderVal);

        mSliderSecondaryCount.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 60 gives round(3.0) = 3, mirrored to 5 - 3 = 2. Between steps,
                // Math.round rounds halves up: progress 50 gives 3, which is stored as 2.
                secondaryCount = Math.round((float) progress / 100 * (end - start)) + start;
                if (secondaryCount < start) {
                    secondaryCount = start;
                } else if (secondaryCount > end) {
                    secondaryCount = end;
                }

                // The slider runs in reverse of the stored value.
                secondaryCount = end - (secondaryCount - start);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                WallpaperSettings.setStarsSecondaryCount(secondaryCount, AppPreferences.getInstance(ParticlesSecondarySettingsActivity.this));
            }
        });
    }
}
