/*
 * Settings screen for automatic background changing. A checkbox toggles the feature and a text
 * field sets how often the background changes. While changing is off, a fixed background can be
 * chosen in BackgroundPickerActivity. Each handler writes through WallpaperSettings with
 * AppPreferences, then refreshes which controls are enabled. The stored background type is
 * one-based while picker and resource-id indexes are zero-based, so reads subtract 1 and writes
 * add 1. onCreate relies on the bound view fields being set by the time super.onCreate returns.
 */
package com.quadalor.car_wallpapers_bmw_2.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quadalor.car_wallpapers_bmw_2.AppPreferences;
import com.quadalor.car_wallpapers_bmw_2.R;
import com.quadalor.car_wallpapers_bmw_2.ResourceIds;
import com.quadalor.car_wallpapers_bmw_2.pickers.BackgroundPickerActivity;
import com.google.android.material.textfield.TextInputLayout;

public class BackgroundChangingSettingsActivity extends BaseSettingsActivity {

    @BindView(R.id.settings_checkbox_background)
    protected AppCompatCheckBox mCbBackground;
    @BindView(R.id.settings_img_background_type)
    protected AppCompatImageView mImgBackgroundType;
    @BindView(R.id.settings_layout_background_btn)
    protected LinearLayout mBtnBackgroundType;
    @BindView(R.id.settings_layout_background_frequency)
    protected TextInputLayout mLayoutBackgroundFrequency;
    @BindView(R.id.settings_input_background_frequency)
    protected AppCompatEditText mInputBackgroundFrequency;
    @BindView(R.id.settings_txt_background_type)
    protected AppCompatTextView mTxtBackgroundType;


    /**
     * On enable it also shows the stored type image, which updateBackgroundEnabled only refreshes
     * on disable.
     */
    private void onBackgroundCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        WallpaperSettings.setBackgroundChangingEnabled(isChecked, AppPreferences.getInstance(BackgroundChangingSettingsActivity.this));
        updateBackgroundEnabled(isChecked);
        if (isChecked) {
            showBackgroundType(WallpaperSettings.getBackgroundType() - 1);
        }
    }
    /**
     * Saves only on the Done action; returning false leaves the event unconsumed, so the default
     * editor handling still runs.
     */
    private boolean onFrequencyEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            saveBackgroundFrequency();
        }

        return false;
    }
    private void setupBackgroundSettings() {
        final boolean isBackgroundEnabled = WallpaperSettings.isBackgroundChangingEnabled();
        // The listener is detached while the stored state is applied, so the initial setChecked
        // does not write the setting back.
        mCbBackground.setOnCheckedChangeListener(null);
        mCbBackground.setChecked(isBackgroundEnabled);
        mCbBackground.setOnCheckedChangeListener((buttonView, isChecked)
                -> onBackgroundCheckedChanged(buttonView, isChecked));

        mInputBackgroundFrequency.setText("" + WallpaperSettings.getBackgroundChangeFrequency());
        mInputBackgroundFrequency.setOnEditorActionListener((v, actionId, event)
                -> onFrequencyEditorAction(v, actionId, event));

        updateBackgroundEnabled(isBackgroundEnabled);
    }
    /**
     * Changing on makes the frequency editable and disables the fixed-type picker. Changing off
     * does the reverse, clears the frequency text and shows the stored type's image.
     */
    private void updateBackgroundEnabled(final boolean isEnabled) {
        if (isEnabled) {
            mLayoutBackgroundFrequency.setEnabled(true);
            mInputBackgroundFrequency.setText("" + WallpaperSettings.getBackgroundChangeFrequency());

            mTxtBackgroundType.setEnabled(false);
            mBtnBackgroundType.setEnabled(false);
        } else {
            mLayoutBackgroundFrequency.setEnabled(false);

            mTxtBackgroundType.setEnabled(true);
            mBtnBackgroundType.setEnabled(true);

            mInputBackgroundFrequency.setText(null);
            showBackgroundType(WallpaperSettings.getBackgroundType() - 1);
        }
    }
    /**
     * index is zero-based into the background id array; an index outside it throws
     * ArrayIndexOutOfBoundsException.
     */
    private void showBackgroundType(final int index) {
        mImgBackgroundType.setImageResource(ResourceIds.getBackgroundIds(this)[index]);
    }




    private void saveBackgroundFrequency() {
        int frequency;
        // Parses the trimmed text. A non-number or empty input falls back to 5, and anything below
        // 1 becomes 1: "abc" gives 5, "0" and "-3" give 1, "12" stays 12. The normalized value is
        // written back so the field shows what was saved.
        final String data = mInputBackgroundFrequency.getText().toString().trim();
        try {
            frequency = Integer.parseInt(data);
        } catch (Exception e) {
            frequency = 5;
            e.printStackTrace();
        }
        if (frequency < 1) frequency = 1;

        WallpaperSettings.setBackgroundChangeFrequency(frequency, AppPreferences.getInstance(this));
        mInputBackgroundFrequency.setText("" + frequency);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 121 is the request code onBackgroundTypeImgClick uses to open the picker; a cancelled
        // pick leaves the stored type unchanged.
        if (requestCode == 121) {
            if (resultCode == RESULT_OK) {
                // A missing extra reads as index 0, which is stored as type 1.
                int backgroundIndex = data.getIntExtra("extra_background_type", 0);
                WallpaperSettings.setBackgroundType(backgroundIndex + 1, AppPreferences.getInstance(this));

                showBackgroundType(backgroundIndex);
            }
        }
    }

    /**
     * Carries no view id here; the generated binding attaches it to
     * settings_layout_background_btn.
     */
    @OnClick
    protected void onBackgroundTypeImgClick() {
        startActivityForResult(new Intent(this, BackgroundPickerActivity.class), 121);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupBackgroundSettings();
    }

}
