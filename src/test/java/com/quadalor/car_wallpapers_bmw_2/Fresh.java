package com.quadalor.car_wallpapers_bmw_2;

import app.consent.ConsentManager;

import com.quadalor.car_wallpapers_bmw_2.settings.WallpaperPrefs;

import java.lang.reflect.Field;

/** Forgets the app's process-wide singletons, which would outlive a test's application in one JVM. */
public final class Fresh {
    public static void singletons() {
        for (Class<?> type : new Class<?>[] {AppPreferences.class, WallpaperPrefs.class, ConsentManager.class}) {
            try {
                // Each listed class must keep its singleton in a static field named instance, or
                // this throws.
                Field instance = type.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                // A renamed field fails test setup rather than letting state from an earlier test
                // leak through.
                throw new IllegalStateException(e);
            }
        }
    }
}
