/*
 * Shared base of the MainActivity tests: freshProcess runs before each test, start launches the
 * activity, and idle, click and get let tests run queued main-thread work, press views and read
 * private fields.
 */
package com.quadalor.car_wallpapers_bmw_2;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.Objects;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts MainActivity as a fresh process would see it: no served files, no singletons left over. */
abstract class MainActivityRun {
    static final String PKG = "com.quadalor.car_wallpapers_bmw_2";

    @Before
    public void freshProcess() throws Exception {
        TestWeb.reset();
        Fresh.singletons();
        // ButterKnife's debouncing listener drops clicks while its static enabled flag is false;
        // forcing it true keeps a flag left by an earlier click from swallowing the first click of
        // a test.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Starts MainActivity through the manifest's launcher entry, as the home screen does. */
    static MainActivity start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup takes the activity through create, start, resume and visible; requireNonNull fails
        // at once if the manifest has no launcher entry.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, Objects.requireNonNull(launch)).setup().get();
        // Runs the work that was posted to the main looper during start, such as the results of
        // fetches.
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * getDeclaredField sees only the target's own class, so a field declared in a superclass is
     * not found.
     */
    static Object get(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
