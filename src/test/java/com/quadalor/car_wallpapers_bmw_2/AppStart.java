/*
 * Nothing here asserts; the run only prints, so it shows what a first start looks like with the
 * @Before setup of MainActivityRun leaving nothing served. The activity's visible text is
 * collected by a recursive walk of its content view, and the wallpaper's state is read each half
 * second through LiveWallpaper.getScreen and the stage actors of the WallpaperScreen once that
 * screen is up.
 */
package com.quadalor.car_wallpapers_bmw_2;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.quadalor.car_wallpapers_bmw_2.scene.WallpaperScreen;
import com.quadalor.car_wallpapers_bmw_2.scene.layer.BackgroundLayer;
import com.quadalor.car_wallpapers_bmw_2.scene.layer.StarField;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app here: MainActivity through its launcher entry (the policy and ad servers answer
 * nothing, as offline), then the live wallpaper for a few seconds, printing what each shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends MainActivityRun {
    @Test
    public void run() {
        MainActivity activity = start();
        System.out.println("== " + activity.getTitle());
        print((ViewGroup) activity.findViewById(android.R.id.content), "  ");
        // Robolectric keeps the latest AlertDialog created in this run; null or not showing means
        // the start opened no dialog, so nothing is printed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog: " + shadowOf(dialog).getTitle() + " "
                    + Arrays.toString(shadowOf(dialog).getItems()));
        }

        System.out.println("== live wallpaper, 1280 x 720");
        // Building the run creates the service and its engine and sets Gdx.graphics, so the
        // Gdx.app read in the loop below belongs to this wallpaper.
        WallpaperRun run = new WallpaperRun(1280, 720);
        // 16 steps of at least 500 ms each give about eight seconds of frames, enough to see the
        // splash give way to the wallpaper screen.
        for (int step = 0; step < 16; step++) {
            run.run(500);
            Object screen = ((LiveWallpaper) Gdx.app.getApplicationListener()).getScreen();
            StringBuilder line = new StringBuilder("  " + screen.getClass().getSimpleName());
            // Until the wallpaper screen shows, only the current screen's class name is printed.
            if (screen instanceof WallpaperScreen) {
                for (Actor layer : ((WallpaperScreen) screen).getStage().getActors()) {
                    if (layer instanceof BackgroundLayer) {
                        line.append(", background frame ").append(((BackgroundLayer) layer).getFrame());
                    } else if (layer instanceof StarField) {
                        line.append(", sparkles at");
                        for (Actor sparkle : ((StarField) layer).getChildren()) {
                            // Each sparkle is printed at its centre, its corner plus half its
                            // size, so a 20 by 20 sparkle at (630, 350) prints as (640, 360).
                            line.append(String.format(" (%.0f, %.0f)", sparkle.getX() + sparkle.getWidth() / 2,
                                    sparkle.getY() + sparkle.getHeight() / 2));
                        }
                    }
                }
            }
            System.out.println(line);
        }
    }

    /**
     * Depth-first walk that skips any view that is not VISIBLE together with its children; text
     * views print their text and other groups recurse with the same indent, so the output stays
     * flat.
     */
    private static void print(ViewGroup group, String indent) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view.getVisibility() != View.VISIBLE) continue;
            if (view instanceof TextView) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
            } else if (view instanceof ViewGroup) {
                print((ViewGroup) view, indent);
            }
        }
    }
}
