/*
 * Lets the user edit the main particle effect of the wallpaper. A checkbox turns it on or off, and
 * four sliders set count, size, speed and rotation speed. A spinner picks the move direction, and
 * a row opens a picker for the particle image. Each control is filled from WallpaperSettings on
 * creation, with its listener attached only after the value is set, so loading does not write
 * back. Slider values live in fields while the thumb moves and are saved only when tracking stops.
 * Turning the checkbox off disables the other controls but keeps their stored values.
 */
package com.quadalor.car_wallpapers_bmw_2.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadalor.car_wallpapers_bmw_2.AppPreferences;
import com.quadalor.car_wallpapers_bmw_2.R;
import com.quadalor.car_wallpapers_bmw_2.ResourceIds;
import com.quadalor.car_wallpapers_bmw_2.pickers.ParticlesPickerActivity;

public class ParticlesMainSettingsActivity extends BackgroundChangingSettingsActivity {

    /**
     * Request code passed to startActivityForResult so onActivityResult can tell the picker's
     * result from any other.
     */
    private static final int REQUEST_CODE_PICKER = 120;

    /**
     * Latest values chosen on the sliders. Each onProgressChanged updates one of these fields and
     * the matching onStopTrackingTouch saves it, so the fields hold the in-progress value between
     * those two calls.
     */
    private int particleCount;
    private float particleSpeed;
    private float particleSize;
    private float rotationSpeed;

    @BindView(R.id.settings_checkbox_particles)
    protected AppCompatCheckBox mCbParticles;
    @BindView(R.id.settings_img_particle_type)
    protected AppCompatImageView mImgParticleType;
    @BindView(R.id.settings_slider_count)
    protected AppCompatSeekBar mSliderCount;
    @BindView(R.id.settings_txt_count)
    protected AppCompatTextView mTxtCount;
    @BindView(R.id.settings_slider_size)
    protected AppCompatSeekBar mSliderSize;
    @BindView(R.id.settings_txt_size)
    protected AppCompatTextView mTxtSize;
    @BindView(R.id.settings_slider_speed)
    protected AppCompatSeekBar mSliderSpeed;
    @BindView(R.id.settings_txt_speed)
    protected AppCompatTextView mTxtSpeed;
    /**
     * Clickable row for the particle type; the binding class routes its clicks to
     * onParticleTypeImgClick.
     */
    @BindView(R.id.settings_layout_particle_btn)
    protected LinearLayout mBtnParticleType;
    @BindView(R.id.settings_txt_particle_type)
    protected AppCompatTextView mTxtParticleType;
    @BindView(R.id.settings_slider_rotation_speed)
    protected AppCompatSeekBar mSliderRotationSpeed;
    @BindView(R.id.settings_txt_rotation_speed)
    protected AppCompatTextView mTxtRotationSpeed;
    @BindView(R.id.settings_spinner_direction)
    protected AppCompatSpinner mSpinnerDirection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound view fields must be set by the time this returns, because initControls
        // dereferences every one of them.
        super.onCreate(savedInstanceState);

        initControls();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_particles_main_settings;
    }

    private void initControls() {
        final boolean enabled = WallpaperSettings.isParticlesMainEnabled();

        // The listener is removed before setChecked so that restoring the stored state does not
        // call onParticlesEnabledChanged and write the same value back.
        mCbParticles.setOnCheckedChangeListener(null);
        mCbParticles.setChecked(enabled);
        mCbParticles.setOnCheckedChangeListener((buttonView, isChecked) -> onParticlesEnabledChanged(buttonView, isChecked));

        // Sets the enabled state before the sliders are filled; the sliders take their values
        // whether they are enabled or not.
        setControlsEnabled(enabled);

        setupCountSlider();

        setupSizeSlider();

        setupSpeedSlider();

        setupRotationSpeedSlider();

        setupDirectionSpinner();
    }

    /**
     * Called when status of mCbParticles checkbox is changed.
     *
     * @param buttonView is widget associated with an event.
     * @param isChecked  is whether particles should be displayed.
     */
    private void onParticlesEnabledChanged(CompoundButton buttonView, boolean isChecked) {
        // Persists the new state first, then updates the controls. When the effect is turned on,
        // the particle image is also refreshed from the stored type.
        WallpaperSettings.setParticlesMainEnabled(isChecked, AppPreferences.getInstance(this));

        setControlsEnabled(isChecked);

        if (isChecked) {
            final int type = WallpaperSettings.getParticlesMainType();
            // Stored types are 1-based while the image array is 0-based, so a stored type of 1
            // shows index 0.
            updateParticleTypeImage(type - 1);
        }
    }

    /**
     * Setup particles direction spinner.
     */
    private void setupDirectionSpinner() {
        ArrayAdapter<CharSequence> adapter =
                ArrayAdapter.createFromResource(this, R.array.direction_array, R.layout.item_spinner_directions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerDirection.setAdapter(adapter);

        // Uses the same detach, set, reattach order as the checkbox, so restoring the saved
        // position does not go through setParticlesMainMoveDirection.
        mSpinnerDirection.setOnItemSelectedListener(null);
        mSpinnerDirection.setSelection(WallpaperSettings.getParticlesMainMoveDirection());
        mSpinnerDirection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Stores the spinner position itself, so the order of R.array.direction_array
                // defines what each stored number means.
                WallpaperSettings.setParticlesMainMoveDirection(pos, AppPreferences.getInstance(
                        ParticlesMainSettingsActivity.this));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void setupCountSlider() {
        particleCount = WallpaperSettings.getParticlesMainCount();

        // Every slider in this class uses 0..100 as a percentage of its own start..end range.
        mSliderCount.setMax(100);

        final int start = 3;
        final int end = 60;
        // Maps the stored count onto 0..100: a count of 30 gives (30 - 3) / 57 * 100 = 47.4,
        // rounded to 47. A stored count outside 3..60 gives progress outside 0..100, which SeekBar
        // clamps to its range.
        int sliderVal = Math.round((float) (particleCount - start) / (end - start) * 100);
        mSliderCount.setProgress(sliderVal);

        // Attached after setProgress, so the initial position is not reported back through
        // onProgressChanged.
        mSliderCount.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Inverse of the mapping above: progress 47 gives round(0.47 * 57) + 3 = 27 + 3 =
                // 30, so a stored count survives the round trip. The clamp keeps the result within
                // 3..60.
                particleCount = Math.round((float) progress / 100 * (end - start)) + start;
                if (particleCount < start) {
                    particleCount = start;
                } else if (particleCount > end) {
                    particleCount = end;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saved only when the user lets go, so dragging does not write on every step.
                WallpaperSettings.setParticlesMainCount(particleCount, AppPreferences
                        .getInstance(ParticlesMainSettingsActivity.this));
            }
        });
    }

    private void setupSizeSlider() {
        particleSize = WallpaperSettings.getParticlesMainSize();

        mSliderSize.setMax(100);

        final float start = 0.3f;
        final float end = 1.2f;
        // A size of 0.75 maps to (0.75 - 0.3) / 0.9 * 100 = 50.
        int sliderVal = Math.round((particleSize - start) / (end - start) * 100);
        mSliderSize.setProgress(sliderVal);

        mSliderSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // There is no rounding here, so size moves in steps of 0.009: progress 50 gives
                // 0.5 * 0.9 + 0.3 = 0.75.
                particleSize = ((float) progress / 100 * (end - start)) + start;
                if (particleSize < start) {
                    particleSize = start;
                } else if (particleSize > end) {
                    particleSize = end;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                WallpaperSettings.setParticlesMainSize(particleSize, AppPreferences.getInstance(ParticlesMainSettingsActivity.this));
            }
        });
    }

    private void setupSpeedSlider() {
        particleSpeed = WallpaperSettings.getParticlesMainSpeed();

        mSliderSpeed.setMax(100);

        final float start = 0.02f;
        final float end = 0.10f;
        // A speed of 0.04 maps to (0.04 - 0.02) / 0.08 * 100 = 25.
        int sliderVal = Math.round((particleSpeed - start) / (end - start) * 100);
        mSliderSpeed.setProgress(sliderVal);

        mSliderSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 25 gives 0.25 * 0.08 + 0.02 = 0.04; each slider step is 0.0008.
                particleSpeed = ((float) progress / 100 * (end - start)) + start;
                if (particleSpeed < start) {
                    particleSpeed = start;
                } else if (particleSpeed > end) {
                    particleSpeed = end;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                WallpaperSettings.setParticlesMainSpeed(particleSpeed, AppPreferences.getInstance(ParticlesMainSettingsActivity.this));
            }
        });
    }

    /**
     * Called when 'Particle' button is clicked.
     */
    @OnClick
    protected void onParticleTypeImgClick() {
        // The picker's result comes back in onActivityResult under REQUEST_CODE_PICKER.
        final Intent intent = new Intent(this, ParticlesPickerActivity.class);
        startActivityForResult(intent, REQUEST_CODE_PICKER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                // The picker returns a 0-based index, and a missing extra counts as 0. On
                // RESULT_OK the Intent must be non-null, because it is read without a check.
                final int type = data.getIntExtra("extra_particle_type", 0);
                // The type is stored 1-based, so picking index 2 saves type 3, while
                // updateParticleTypeImage gets the index unchanged.
                WallpaperSettings.setParticlesMainType(type + 1, AppPreferences.getInstance(this));
                updateParticleTypeImage(type);
            }
        }
    }

    private void updateParticleTypeImage(int type) {
        // The type must lie within 0..length-1 of this array; otherwise the lookup throws
        // ArrayIndexOutOfBoundsException.
        int[] particleArray = ResourceIds.getParticleIds(this);
        mImgParticleType.setImageResource(particleArray[type]);
    }

    private void setControlsEnabled(boolean enabled) {

        // Enabling also reloads the particle image from the stored type; disabling leaves the
        // current image in place.
        if (enabled) {
            mTxtCount.setEnabled(true);
            mSliderCount.setEnabled(true);
            mTxtSize.setEnabled(true);
            mSliderSize.setEnabled(true);
            mTxtSpeed.setEnabled(true);
            mSliderSpeed.setEnabled(true);
            mTxtRotationSpeed.setEnabled(true);
            mSliderRotationSpeed.setEnabled(true);
            mTxtParticleType.setEnabled(true);
            mBtnParticleType.setEnabled(true);
            mSpinnerDirection.setEnabled(true);

            final int type = WallpaperSettings.getParticlesMainType();
            updateParticleTypeImage(type - 1);
        } else {
            mTxtCount.setEnabled(false);
            mSliderCount.setEnabled(false);
            mTxtSize.setEnabled(false);
            mSliderSize.setEnabled(false);
            mTxtSpeed.setEnabled(false);
            mSliderSpeed.setEnabled(false);
            mTxtRotationSpeed.setEnabled(false);
            mSliderRotationSpeed.setEnabled(false);
            mTxtParticleType.setEnabled(false);
            mBtnParticleType.setEnabled(false);
            mSpinnerDirection.setEnabled(false);
        }
    }

    private void setupRotationSpeedSlider() {
        rotationSpeed = WallpaperSettings.getParticlesMainRotation();

        mSliderRotationSpeed.setMax(100);

        final float start = 0.5f;
        final float end = 5.0f;
        // A rotation speed of 1.4 maps to (1.4 - 0.5) / 4.5 * 100 = 20.
        int sliderVal = Math.round((rotationSpeed - start) / (end - start) * 100);
        mSliderRotationSpeed.setProgress(sliderVal);

        mSliderRotationSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 20 gives 0.2 * 4.5 + 0.5 = 1.4; each slider step is 0.045.
                rotationSpeed = ((float) progress / 100 * (end - start)) + start;
                if (rotationSpeed < start) {
                    rotationSpeed = start;
                } else if (rotationSpeed > end) {
                    rotationSpeed = end;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                WallpaperSettings.setParticlesMainRotation(rotationSpeed, AppPreferences.getInstance(ParticlesMainSettingsActivity.this));
            }
        });
    }
}
