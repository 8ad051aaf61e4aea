/*
 * Extends the background-changing binding for ParticlesCarSettingsActivity. The super constructor
 * first binds the background views and click handler, then seven particle views are found in the
 * same root and assigned. unbind clears its own fields and then calls super.unbind, which clears
 * the inherited ones and the click listener.
 */
package com.quadalor.car_wallpapers_bmw_2.settings;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.quadalor.car_wallpapers_bmw_2.R;

public class ParticlesCarSettingsActivity_ViewBinding extends BackgroundChangingSettingsActivity_ViewBinding {
    /**
     * Separate from the superclass's private target; both refer to the same activity until each
     * unbind clears its own.
     */
    private ParticlesCarSettingsActivity target;

    public ParticlesCarSettingsActivity_ViewBinding(ParticlesCarSettingsActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mCbParticles = Utils.findRequiredViewAsType(source, R.id.settings_checkbox_particles, "field 'mCbParticles'", AppCompatCheckBox.class);
        target.mSliderAnimationDuration = Utils.findRequiredViewAsType(source, R.id.settings_slider_animation_duration, "field 'mSliderAnimationDuration'", AppCompatSeekBar.class);
        target.mTxtAnimationDuration = Utils.findRequiredViewAsType(source, R.id.settings_txt_animation_duration, "field 'mTxtAnimationDuration'", AppCompatTextView.class);
        target.mSliderFlashSpeed = Utils.findRequiredViewAsType(source, R.id.settings_slider_flash_speed, "field 'mSliderFlashSpeed'", AppCompatSeekBar.class);
        target.mTxtFlashSpeed = Utils.findRequiredViewAsType(source, R.id.settings_txt_flash_speed, "field 'mTxtFlashSpeed'", AppCompatTextView.class);
        target.mSliderRotationSpeed = Utils.findRequiredViewAsType(source, R.id.settings_slider_rotation_speed, "field 'mSliderRotationSpeed'", AppCompatSeekBar.class);
        target.mTxtRotationSpeed = Utils.findRequiredViewAsType(source, R.id.settings_txt_rotation_speed, "field 'mTxtRotationSpeed'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ParticlesCarSettingsActivity target = this.target;
        // A second unbind throws here, before super.unbind runs, because this target was already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCbParticles = null;
        target.mSliderAnimationDuration = null;
        target.mTxtAnimationDuration = null;
        target.mSliderFlashSpeed = null;
        target.mTxtFlashSpeed = null;
        target.mSliderRotationSpeed = null;
        target.mTxtRotationSpeed = null;

        // Called last so the superclass clears the background views and detaches the button
        // listener.
        super.unbind();
    }
}
