/*
 * ButterKnife view binding for BackgroundChangingSettingsActivity. The constructor looks up six
 * views in the given root, assigns them to the activity's fields, and wires the background-type
 * button to onBackgroundTypeImgClick. unbind nulls those fields and detaches the click listener.
 * ParticlesCarSettingsActivity_ViewBinding extends it, calling this constructor first and this
 * unbind last.
 */
package com.quadalor.car_wallpapers_bmw_2.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadalor.car_wallpapers_bmw_2.R;
import com.google.android.material.textfield.TextInputLayout;

public class BackgroundChangingSettingsActivity_ViewBinding implements Unbinder {
    private BackgroundChangingSettingsActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View backgroundTypeView;

    public BackgroundChangingSettingsActivity_ViewBinding(final BackgroundChangingSettingsActivity target, View source) {
        this.target = target;

        target.mCbBackground = Utils.findRequiredViewAsType(source, R.id.settings_checkbox_background, "field 'mCbBackground'", AppCompatCheckBox.class);
        target.mImgBackgroundType = Utils.findRequiredViewAsType(source, R.id.settings_img_background_type, "field 'mImgBackgroundType'", AppCompatImageView.class);
        // One view both fills mBtnBackgroundType and takes the click handler, so it is looked up
        // once here and then cast to LinearLayout.
        backgroundTypeView = Utils.findRequiredView(source, R.id.settings_layout_background_btn, "field 'mBtnBackgroundType' and method 'onBackgroundTypeImgClick'");
        target.mBtnBackgroundType = Utils.castView(backgroundTypeView, R.id.settings_layout_background_btn, "field 'mBtnBackgroundType'", LinearLayout.class);
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession
        // before forwarding to doClick.
        backgroundTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackgroundTypeImgClick();
            }
        });
        target.mLayoutBackgroundFrequency = Utils.findRequiredViewAsType(source, R.id.settings_layout_background_frequency, "field 'mLayoutBackgroundFrequency'", TextInputLayout.class);
        target.mInputBackgroundFrequency = Utils.findRequiredViewAsType(source, R.id.settings_input_background_frequency, "field 'mInputBackgroundFrequency'", AppCompatEditText.class);
        target.mTxtBackgroundType = Utils.findRequiredViewAsType(source, R.id.settings_txt_background_type, "field 'mTxtBackgroundType'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        BackgroundChangingSettingsActivity target = this.target;
        // target is nulled on the first call, so a second unbind fails here instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCbBackground = null;
        target.mImgBackgroundType = null;
        target.mBtnBackgroundType = null;
        target.mLayoutBackgroundFrequency = null;
        target.mInputBackgroundFrequency = null;
        target.mTxtBackgroundType = null;

        // Detaching the listener lets the button stop calling into the activity once unbound.
        backgroundTypeView.setOnClickListener(null);
        backgroundTypeView = null;
    }
}
