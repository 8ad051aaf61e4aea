/*
 * Extends the background-changing settings screen with particle options: an on/off checkbox and
 * three sliders for animation duration, flash speed and rotation speed. super.onCreate sets up the
 * background controls before setupParticleSettings runs. Each slider maps a float range onto
 * progress 0 to 100. Dragging only updates a field, and the value is saved through
 * WallpaperSettings when the thumb is released. The checkbox persists its state and enables or
 * disables the sliders and their labels.
 */
package com.quadalor.car_wallpapers_bmw_2.settings;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.quadalor.car_wallpapers_bmw_2.AppPreferences;
import com.quadalor.car_wallpapers_bmw_2.R;

public class ParticlesCarSettingsActivity extends BackgroundChangingSettingsActivity {

    @BindView(R.id.settings_checkbox_particles)
    protected AppCompatCheckBox mCbParticles;
    @BindView(R.id.settings_slider_animation_duration)
    protected AppCompatSeekBar mSliderAnimationDuration;
    @BindView(R.id.settings_txt_animation_duration)
    protected AppCompatTextView mTxtAnimationDuration;
    @BindView(R.id.settings_slider_flash_speed)
    protected AppCompatSeekBar mSliderFlashSpeed;
    @BindView(R.id.settings_txt_flash_speed)
    protected AppCompatTextView mTxtFlashSpeed;
    @BindView(R.id.settings_slider_rotation_speed)
    protected AppCompatSeekBar mSliderRotationSpeed;
    @BindView(R.id.settings_txt_rotation_speed)
    protected AppCompatTextView mTxtRotationSpeed;


    /**
     * Saves the state, then greys out or restores the three sliders and their labels.
     */
    private void onParticlesCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        WallpaperSettings.setParticlesMainEnabled(isChecked, AppPreferences.getInstance(ParticlesCarSettingsActivity.this));
        updateParticlesEnabled(isChecked);
    }
    private void setupParticleSettings() {
        final boolean isParticleEnabled = WallpaperSettings.isParticlesMainEnabled();
        // Detaching first keeps the initial setChecked from writing the stored value back.
        mCbParticles.setOnCheckedChangeListener(null);
        mCbParticles.setChecked(isParticleEnabled);
        mCbParticles.setOnCheckedChangeListener((buttonView, isChecked)
                -> onParticlesCheckedChanged(buttonView, isChecked));

        updateParticlesEnabled(isParticleEnabled);

        setupAnimationDuration();
        setupFlashSpeed();
        setupRotationSpeed();
    }
    private void setupAnimationDuration() {
        animationDuration = WallpaperSettings.getParticlesMainAnimationDuration();
        mSliderAnimationDuration.setMax(100);
        // Maps 1 to 30 onto 0 to 100: a stored 15.5 gives round(14.5 / 29 × 100) = 50. The SeekBar
        // clamps stored values outside the range to its ends.
        mSliderAnimationDuration.setProgress(Math.round(((animationDuration - 1f) / 29f) * 100));
        // The listener is attached after setProgress, so setting the initial position does not
        // fire onProgressChanged.
        mSliderAnimationDuration.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Inverse mapping: progress 50 gives 1 + 0.5 × 29 = 15.5, and progress 0 and 100
                // give the ends 1 and 30.
                animationDuration = 1f + (progress / 100f * 29f);
                if (animationDuration < 1f) animationDuration = 1f;
                else if (animationDuration > 30f) animationDuration = 30f;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the release persists, so each drag causes one settings write.
                WallpaperSettings.setParticlesMainAnimationDuration(animationDuration, AppPreferences.getInstance(ParticlesCarSettingsActivity.this));
            }
        });
    }
    /**
     * Latest animation duration from the slider, within 1 to 30.
     */
    private float animationDuration;
    private void setupFlashSpeed() {
        flashSpeed = WallpaperSettings.getParticlesMainSpeed();
        mSliderFlashSpeed.setMax(100);
        // Maps 0.02 to 0.1 onto 0 to 100: a stored 0.06 gives round(0.04 / 0.08 × 100) = 50.
        mSliderFlashSpeed.setProgress(Math.round(((flashSpeed - 0.02f) / 0.08f) * 100));
        mSliderFlashSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 25 gives 0.02 + 0.25 × 0.08 = 0.04.
                flashSpeed = 0.02f + (progress / 100f * 0.08f);
                if (flashSpeed < 0.02f) flashSpeed = 0.02f;
                else if (flashSpeed > 0.1f) flashSpeed = 0.1f;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                WallpaperSettings.setParticlesMainSpeed(flashSpeed, AppPreferences.getInstance(ParticlesCarSettingsActivity.this));
            }
        });
    }
    /**
     * Latest flash speed from the slider, within 0.02 to 0.1.
     */
    private float flashSpeed;
    private void setupRotationSpeed() {
        rotationSpeed = WallpaperSettings.getParticlesMainRotation();
        mSliderRotationSpeed.setMax(100);
        // Maps 0.5 to 5 onto 0 to 100: a stored 2.75 gives round(2.25 / 4.5 × 100) = 50.
        mSliderRotationSpeed.setProgress(Math.round(((rotationSpeed - 0.5f) / 4.5f) * 100));
        mSliderRotationSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 100 gives 0.5 + 4.5 = 5, the top of the range.
                rotationSpeed = 0.5f + (progress / 100f * 4.5f);
                if (rotationSpeed < 0.5f) rotationSpeed = 0.5f;
                else if (rotationSpeed > 5f) rotationSpeed = 5f;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                WallpaperSettings.setParticlesMainRotation(rotationSpeed, AppPreferences.getInstance(ParticlesCarSettingsActivity.this));
            }
        });
    }
    /**
     * Latest rotation speed from the slider, within 0.5 to 5.
     */
    private float rotationSpeed;
    /**
     * The particles checkbox itself stays enabled, so the options can be switched back on.
     */
    private void updateParticlesEnabled(final boolean isEnabled) {
        mTxtAnimationDuration.setEnabled(isEnabled);
        mSliderAnimationDuration.setEnabled(isEnabled);

        mTxtFlashSpeed.setEnabled(isEnabled);
        mSliderFlashSpeed.setEnabled(isEnabled);

        mTxtRotationSpeed.setEnabled(isEnabled);
        mSliderRotationSpeed.setEnabled(isEnabled);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupParticleSettings();
    }

}
