/*
 * Binds the secondary screen's extra views into ParticlesSecondarySettingsActivity on top of what
 * the main binding binds, and clears them on unbind. Its target field is separate from the
 * superclass's, so each level tracks and clears its own state.
 */
package com.quadalor.car_wallpapers_bmw_2.settings;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.quadalor.car_wallpapers_bmw_2.R;

public class ParticlesSecondarySettingsActivity_ViewBinding extends ParticlesMainSettingsActivity_ViewBinding {
    private ParticlesSecondarySettingsActivity target;

    public ParticlesSecondarySettingsActivity_ViewBinding(ParticlesSecondarySettingsActivity target, View source) {
        // Binds the main screen's views first, so a layout missing any of them fails here before
        // these lookups.
        super(target, source);

        this.target = target;

        // Required lookups: a missing id or a wrong view type makes ButterKnife throw with the
        // field named in the message.
        target.mCbTouchEffects = Utils.findRequiredViewAsType(source, R.id.settings_checkbox_touch, "field 'mCbTouchEffects'", AppCompatCheckBox.class);
        target.mCbSecondaryParticlesEnabled = Utils.findRequiredViewAsType(source, R.id.settings_checkbox_secondary_particles, "field 'mCbSecondaryParticlesEnabled'", AppCompatCheckBox.class);
        target.mSliderSecondaryCount = Utils.findRequiredViewAsType(source, R.id.settings_slider_secondary_count, "field 'mSliderSecondaryCount'", AppCompatSeekBar.class);
        target.mTxtSecondaryCount = Utils.findRequiredViewAsType(source, R.id.settings_txt_secondary_count, "field 'mTxtSecondaryCount'", AppCompatTextView.class);
        target.mTxtSecondaryEnabled = Utils.findRequiredViewAsType(source, R.id.settings_txt_secondary_enabled, "field 'mTxtSecondaryEnabled'", AppCompatTextView.class);
        target.mSliderSecondaryAnimTime = Utils.findRequiredViewAsType(source, R.id.settings_slider_secondary_animation_time, "field 'mSliderSecondaryAnimTime'", AppCompatSeekBar.class);
        target.mTxtSecondaryAnimTime = Utils.findRequiredViewAsType(source, R.id.settings_txt_secondary_animation_time, "field 'mTxtSecondaryAnimTime'", AppCompatTextView.class);
        target.mSpinnerSecondaryType = Utils.findRequiredViewAsType(source, R.id.settings_spinner_secondary_type, "field 'mSpinnerSecondaryType'", AppCompatSpinner.class);
    }

    @Override
    public void unbind() {
        final ParticlesSecondarySettingsActivity target = this.target;
        if (target == null) {
            // A second unbind throws, because target was set to null the first time.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mCbTouchEffects = null;
            target.mCbSecondaryParticlesEnabled = null;
            target.mSliderSecondaryCount = null;
            target.mTxtSecondaryCount = null;
            target.mTxtSecondaryEnabled = null;
            target.mSliderSecondaryAnimTime = null;
            target.mTxtSecondaryAnimTime = null;
            target.mSpinnerSecondaryType = null;

            // Called after this level's fields are cleared, so the main binding then clears the
            // inherited fields and its click listener.
            super.unbind();
        }
    }
}
