/*
 * Gives every settings test a fresh AppPreferences seeded with known values, plus helpers that
 * open screens, act on views and read results. Before and after each test, singletons are reset
 * and the defaults rewritten through the static WallpaperSettings. No test therefore inherits
 * another's changes. Assertions read the shared preferences file directly, not the store object.
 */
package com.quadalor.car_wallpapers_bmw_2.settings;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.quadalor.car_wallpapers_bmw_2.AppPreferences;
import com.quadalor.car_wallpapers_bmw_2.Fresh;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A fresh AppPreferences over the built-in settings for each test, and the user's gestures. */
@RunWith(RobolectricTestRunner.class)
public abstract class SettingsTestBase {
    /**
     * Seeded before each test; tests pass it to WallpaperSettings setters to change the starting
     * state before opening a screen.
     */
    protected AppPreferences store;

    @Before
    public void freshStore() throws Exception {
        store = defaults();
    }

    @After
    public void restoreDefaults() throws Exception {
        // Runs again after each test so the next test or test class does not start from this
        // test's writes.
        defaults();
        Fresh.singletons();
    }

    // WallpaperSettings is static and seeds a new store, so both go back to the built-in values.
    private static AppPreferences defaults() throws Exception {
        Fresh.singletons();
        AppPreferences p = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // These are the values tests treat as unchanged, e.g. background type 1, particle type 2,
        // direction 3, rotation 3 and fading 0.022499999.
        WallpaperSettings.setBackgroundChangingEnabled(true, p);
        WallpaperSettings.setBackgroundChangeFrequency(5, p);
        WallpaperSettings.setBackgroundType(1, p);
        WallpaperSettings.setParticlesMainEnabled(true, p);
        WallpaperSettings.setParticlesMainType(2, p);
        WallpaperSettings.setParticlesMainCount(10, p);
        WallpaperSettings.setParticlesMainAnimationDuration(1f, p);
        WallpaperSettings.setParticlesMainSize(0.8f, p);
        WallpaperSettings.setParticlesMainRotation(3f, p);
        WallpaperSettings.setParticlesMainSpeed(0.05f, p);
        WallpaperSettings.setParticlesMainMoveDirection(3, p);
        WallpaperSettings.setTouchEnabled(true, p);
        WallpaperSettings.setStarsSecondaryEnabled(true, p);
        WallpaperSettings.setStarsSecondaryAlphaFading(0.022499999f, p);
        WallpaperSettings.setStarsSecondaryMoveType(0, p);
        WallpaperSettings.setStarsSecondaryCount(3, p);
        return p;
    }

    /** Starts a screen the way the app's manifest registers it. */
    protected static <T extends Activity> T open(Class<T> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Fails with the class named in the message if the manifest does not declare the screen,
        // so every open also checks registration.
        assertNotNull(screen + " in the manifest",
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        // setup() takes the activity through create, start and resume, so its views and listeners
        // are ready.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The file the running wallpaper reads. */
    protected static SharedPreferences file() {
        // Tests read this file itself rather than going through AppPreferences, so they see what
        // was actually written.
        return RuntimeEnvironment.getApplication().getSharedPreferences("car_wallpapers_bmw_2.prefs", Context.MODE_PRIVATE);
    }

    protected static float saved(String key) {
        // The raw value is widened through Number, so int and float entries both compare as float.
        // A missing key gives null, and the test fails with a NullPointerException.
        return ((Number) file().getAll().get(key)).floatValue();
    }

    protected static boolean isOn(String key) {
        // A missing key counts as off.
        return file().getBoolean(key, false);
    }

    protected static void click(View v) {
        v.performClick();
        // Idling runs whatever the click posted to the main looper before the caller checks
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static SeekBar.OnSeekBarChangeListener listener(SeekBar s) {
        return shadowOf(s).getOnSeekBarChangeListener();
    }

    protected static void drag(SeekBar s, int progress) {
        SeekBar.OnSeekBarChangeListener l = listener(s);
        // Calls the listener in a real drag's order, start then a user change then stop; the
        // screens save on stop.
        l.onStartTrackingTouch(s);
        s.setProgress(progress);
        l.onProgressChanged(s, progress, true);
        l.onStopTrackingTouch(s);
    }

    protected static int shown(ImageView v) {
        // Robolectric records which resource id a drawable was created from, so tests compare it
        // with R.drawable ids.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }
}
