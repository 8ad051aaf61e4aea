/*
 * Opens the background and particle pickers from the settings screens and follows a choice back.
 * The settings button starts a picker for a result, and the picker grid is laid out and tapped.
 * The result intent is then handed back to the settings screen. The tests show the picker returns
 * a zero-based index that settings store and display one-based. They also show that closing a
 * picker by touching outside it changes nothing.
 */
package com.quadalor.car_wallpapers_bmw_2.settings;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static com.quadalor.car_wallpapers_bmw_2.AppPreferences.BACKGROUND_TYPE;
import static com.quadalor.car_wallpapers_bmw_2.AppPreferences.PARTICLES_MAIN_TYPE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadalor.car_wallpapers_bmw_2.R;
import com.quadalor.car_wallpapers_bmw_2.SettingsActivity;
import com.quadalor.car_wallpapers_bmw_2.pickers.BackgroundPickerActivity;
import com.quadalor.car_wallpapers_bmw_2.pickers.ParticlesPickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class PickersTest extends SettingsTestBase {

    /** Taps a button that starts a picker, checks the request and opens the picker as a dialog grid. */
    private static AppCompatActivity pick(Activity settings, View button, int request, Class<? extends AppCompatActivity> picker,
            int list, int items) {
        click(button);
        // Each call takes the next started-for-result intent, so two pick calls in a row each get
        // their own picker.
        IntentForResult started = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(request, started.requestCode);
        assertEquals(picker.getName(), started.intent.getComponent().getClassName());
        // The picker is built from the very intent settings sent, so receiveResult can later match
        // that intent to its request code.
        AppCompatActivity p = Robolectric.buildActivity(picker, started.intent).setup().get();
        // No title and no action bar: the picker opens as a dialog-style window.
        assertTrue(p.getDelegate().hasWindowFeature(Window.FEATURE_NO_TITLE));
        assertNull(p.getSupportActionBar());
        RecyclerView grid = p.findViewById(list);
        assertEquals(items, grid.getAdapter().getItemCount());
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // RecyclerView creates view holders only during layout, so without this
        // findViewHolderForAdapterPosition finds nothing. With 4 columns, 25 backgrounds take 7
        // rows, which the 5000-pixel height must hold for index 24 to be tapped.
        grid.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(5000, MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 5000);
        return p;
    }

    private static void tap(Activity picker, int list, int index) {
        RecyclerView grid = picker.findViewById(list);
        grid.findViewHolderForAdapterPosition(index).itemView.performClick();
        // A single tap is expected to finish the picker at once with RESULT_OK.
        assertTrue(picker.isFinishing());
        assertEquals(RESULT_OK, shadowOf(picker).getResultCode());
    }

    @Test
    public void backgroundPickerTapReturnsIndexWhichSettingsStorePlusOneAndShow() {
        // Changing is turned off first, the state in which the settings screen enables its
        // background picker button.
        WallpaperSettings.setBackgroundChangingEnabled(false, store);
        SettingsActivity a = open(SettingsActivity.class);
        Activity p = pick(a, a.mBtnBackgroundType, 121, BackgroundPickerActivity.class, R.id.background_chooser_list, 25);
        // Item 24, the last of 25, returns index 24; settings store 25 and show bgr25.
        tap(p, R.id.background_chooser_list, 24);
        assertEquals(24, shadowOf(p).getResultIntent().getIntExtra("extra_background_type", -1));

        // Delivers the picker's result intent to the settings screen's result handler, for the
        // request that was made with this intent.
        shadowOf(a).receiveResult(p.getIntent(), RESULT_OK, shadowOf(p).getResultIntent());
        assertEquals(25f, saved(BACKGROUND_TYPE), 0f);
        assertEquals(R.drawable.bgr25, shown(a.mImgBackgroundType));
    }

    @Test
    public void particlePickerTapReturnsIndexWhichMainSettingsStorePlusOneAndShow() {
        ParticlesMainSettingsActivity a = open(ParticlesMainSettingsActivity.class);
        assertEquals(R.drawable.prt2, shown(a.mImgParticleType));
        Activity p = pick(a, a.mBtnParticleType, 120, ParticlesPickerActivity.class, R.id.particle_chooser_list, 2);
        // Index 0 comes back, settings store 1 and show prt1, replacing the default type 2.
        tap(p, R.id.particle_chooser_list, 0);
        assertEquals(0, shadowOf(p).getResultIntent().getIntExtra("extra_particle_type", -1));

        shadowOf(a).receiveResult(p.getIntent(), RESULT_OK, shadowOf(p).getResultIntent());
        assertEquals(1f, saved(PARTICLES_MAIN_TYPE), 0f);
        assertEquals(R.drawable.prt1, shown(a.mImgParticleType));
    }

    @Test
    public void touchOutsideAPickerClosesItCanceledAndKeepsTheChoice() {
        WallpaperSettings.setBackgroundChangingEnabled(false, store);
        ParticlesMainSettingsActivity a = open(ParticlesMainSettingsActivity.class);
        Activity[] pickers = {
                pick(a, a.mBtnBackgroundType, 121, BackgroundPickerActivity.class, R.id.background_chooser_list, 25),
                pick(a, a.mBtnParticleType, 120, ParticlesPickerActivity.class, R.id.particle_chooser_list, 2)};
        for (Activity p : pickers) {
            // ACTION_OUTSIDE is the event a window receives for a touch outside its bounds, as
            // when tapping beside a dialog.
            p.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
            assertTrue(p.isFinishing());
            assertEquals(RESULT_CANCELED, shadowOf(p).getResultCode());
            shadowOf(a).receiveResult(p.getIntent(), RESULT_CANCELED, shadowOf(p).getResultIntent());
        }
        // Both stored choices stay at the base defaults, background 1 and particle type 2, and so
        // do their images.
        assertEquals(1f, saved(BACKGROUND_TYPE), 0f);
        assertEquals(R.drawable.bgr1, shown(a.mImgBackgroundType));
        assertEquals(2f, saved(PARTICLES_MAIN_TYPE), 0f);
        assertEquals(R.drawable.prt2, shown(a.mImgParticleType));
    }
}
