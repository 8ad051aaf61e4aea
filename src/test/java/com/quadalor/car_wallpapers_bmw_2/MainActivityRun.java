package com.quadalor.car_wallpapers_bmw_2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;

import app.consent.ConsentManager;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.robolectric.Robolectric;

/** Starts MainActivity as a fresh process would see it: no served files, no singletons left over. */
abstract class MainActivityRun {
    static final String PKG = "com.quadalor.car_wallpapers_bmw_2";

    @Before
    public void freshProcess() throws Exception {
        TestWeb.reset();
        set(ConsentManager.class, null, "instance", null);
        set(AppPreferences.class, null, "instance", null);
        set(DebouncingOnClickListener.class, null, "enabled", true);
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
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

    static Object get(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
