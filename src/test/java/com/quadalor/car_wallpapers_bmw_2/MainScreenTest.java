/*
 * Exercises MainActivity's buttons and its back handling. Clicks go through click so that posted
 * work runs, and started intents are read back from Robolectric's shadow in the order they were
 * started. The rate tests read the app's preferences file to see when the prompt is recorded, and
 * clear the singletons to show that the record outlives a restart.
 */
package com.quadalor.car_wallpapers_bmw_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main screen's buttons and the one-time rate prompt on back. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends MainActivityRun {

    @Test
    public void buttonsOpenSettingsWallpaperChooserAndLinks() {
        MainActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);

        click(activity, R.id.main_btn_settings);
        IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), settings.intent.getComponent().getClassName());
        // The settings and the wallpaper chooser are both started for result with request code
        // 12345.
        assertEquals(12345, settings.requestCode);

        click(activity, R.id.main_btn_set_wallpaper);
        IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.intent.getAction());
        // The chooser is preset to this app's wallpaper service, AndroidLauncher.
        assertEquals(new ComponentName(activity, AndroidLauncher.class),
                chooser.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertEquals(12345, chooser.requestCode);

        // Rating and more wallpapers start plain VIEW intents rather than activities for result.
        click(activity, R.id.main_btn_rate_app);
        assertOpened(activity, activity.getString(R.string.app_url));
        click(activity, R.id.main_btn_more_wallpapers);
        assertOpened(activity, activity.getString(R.string.more_apps_url));
    }

    @Test
    public void firstBackAsksForRatingYesOpensTheAppLinkAndTheNextBackLeaves() {
        MainActivity activity = start();
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.title_rate_app), shadowOf(dialog).getTitle().toString());
        // IS_RATED is already true while the prompt shows, before any answer, so the prompt cannot
        // come back even if the user never answers.
        assertTrue(activity.getSharedPreferences("car_wallpapers_bmw_2.prefs", 0)
                .getBoolean(AppPreferences.IS_RATED, false));

        // Yes opens the store link and closes the dialog but leaves the activity open; the second
        // back, with IS_RATED set, finishes it at once.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertOpened(activity, activity.getString(R.string.app_url));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noClosesTheScreenAndTheRatingIsNotAskedAgainAfterARestart() throws Exception {
        MainActivity activity = start();
        activity.onBackPressed();
        // No finishes the activity without starting anything.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With the singletons cleared, the second start reads IS_RATED from the preferences file
        // instead of from the AppPreferences kept by the first start.
        Fresh.singletons();
        MainActivity again = start();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    private static void assertOpened(MainActivity activity, String url) {
        // getNextStartedActivity takes the intent off Robolectric's list, so each call checks the
        // next activity that was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
