/*
 * Binds the views of ParticlesMainSettingsActivity from its layout into the activity's fields and
 * wires the particle type row to onParticleTypeImgClick; unbind undoes all of it. The superclass
 * binding runs first when binding and last when unbinding: its constructor runs before these
 * lookups, and its unbind runs after these fields are cleared.
 */
package com.quadalor.car_wallpapers_bmw_2.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadalor.car_wallpapers_bmw_2.R;

public class ParticlesMainSettingsActivity_ViewBinding extends BackgroundChangingSettingsActivity_ViewBinding {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private ParticlesMainSettingsActivity target;

    /**
     * Kept so that unbind can detach the click listener from the particle type row.
     */
    private View particleTypeView;

    public ParticlesMainSettingsActivity_ViewBinding(ParticlesMainSettingsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required: if the layout lacks the id or the view has another type,
        // ButterKnife throws with the field named in the message. Subclass layouts must therefore
        // contain all of these ids too.
        target.mCbParticles = Utils.findRequiredViewAsType(source, R.id.settings_checkbox_particles, "field 'mCbParticles'", AppCompatCheckBox.class);
        target.mImgParticleType = Utils.findRequiredViewAsType(source, R.id.settings_img_particle_type, "field 'mImgParticleType'", AppCompatImageView.class);
        target.mSliderCount = Utils.findRequiredViewAsType(source, R.id.settings_slider_count, "field 'mSliderCount'", AppCompatSeekBar.class);
        target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.settings_txt_count, "field 'mTxtCount'", AppCompatTextView.class);
        target.mSliderSize = Utils.findRequiredViewAsType(source, R.id.settings_slider_size, "field 'mSliderSize'", AppCompatSeekBar.class);
        target.mTxtSize = Utils.findRequiredViewAsType(source, R.id.settings_txt_size, "field 'mTxtSize'", AppCompatTextView.class);
        target.mSliderSpeed = Utils.findRequiredViewAsType(source, R.id.settings_slider_speed, "field 'mSliderSpeed'", AppCompatSeekBar.class);
        target.mTxtSpeed = Utils.findRequiredViewAsType(source, R.id.settings_txt_speed, "field 'mTxtSpeed'", AppCompatTextView.class);
        View view;
        // Found once as a plain View because it serves both as the field and as the click source
        // for onParticleTypeImgClick.
        view = Utils.findRequiredView(source, R.id.settings_layout_particle_btn, "field 'mBtnParticleType' and method 'onParticleTypeImgClick'");
        target.mBtnParticleType = Utils.castView(view, R.id.settings_layout_particle_btn, "field 'mBtnParticleType'", LinearLayout.class);
        particleTypeView = view;
        // DebouncingOnClickListener drops clicks that follow too closely on one another, so a
        // double tap opens the picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onParticleTypeImgClick();
            }
        });
        target.mTxtParticleType = Utils.findRequiredViewAsType(source, R.id.settings_txt_particle_type, "field 'mTxtParticleType'", AppCompatTextView.class);
        target.mSliderRotationSpeed = Utils.findRequiredViewAsType(source, R.id.settings_slider_rotation_speed, "field 'mSliderRotationSpeed'", AppCompatSeekBar.class);
        target.mTxtRotationSpeed = Utils.findRequiredViewAsType(source, R.id.settings_txt_rotation_speed, "field 'mTxtRotationSpeed'", AppCompatTextView.class);
        target.mSpinnerDirection = Utils.findRequiredViewAsType(source, R.id.settings_spinner_direction, "field 'mSpinnerDirection'", AppCompatSpinner.class);
    }

    @Override
    public void unbind() {
        final ParticlesMainSettingsActivity target = this.target;
        if (target == null) {
            // Calling unbind a second time is an error.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mCbParticles = null;
            target.mImgParticleType = null;
            target.mSliderCount = null;
            target.mTxtCount = null;
            target.mSliderSize = null;
            target.mTxtSize = null;
            target.mSliderSpeed = null;
            target.mTxtSpeed = null;
            target.mBtnParticleType = null;
            target.mTxtParticleType = null;
            target.mSliderRotationSpeed = null;
            target.mTxtRotationSpeed = null;
            target.mSpinnerDirection = null;

            // Removes the listener so the view no longer holds a reference back to the activity
            // through the anonymous class.
            particleTypeView.setOnClickListener(null);
            particleTypeView = null;

            super.unbind();
        }
    }
}
