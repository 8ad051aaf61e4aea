package com.quadalor.car_wallpapers_bmw_2.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quadalor.car_wallpapers_bmw_2.AppPreferences;
import com.quadalor.car_wallpapers_bmw_2.R;

/**
 * Base of the settings screens: reads the saved settings, sets the screen's layout and binds its
 * views, which are released again in onDestroy.
 */
public class BaseSettingsActivity extends AppCompatActivity {

    private Unbinder binding;

    /**
     * The layout of this screen; a screen with other views names its own.
     */
    protected int getLayoutResId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controls start from the saved values, not from the built-in defaults.
        WallpaperSettings.loadSettings(AppPreferences.getInstance(getApplicationContext()));

        // ButterKnife binds against the views of the content view, so the layout must be set
        // before bind runs.
        setContentView(getLayoutResId());
        binding = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Drops the view references that bind took in onCreate, before the activity is destroyed.
        binding.unbind();

        super.onDestroy();
    }
}
