package com.quadalor.car_wallpapers_bmw_2;

import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import javax.microedition.khronos.opengles.GL10;

import java.util.function.BooleanSupplier;

import host.GlStandIn;

import org.robolectric.Robolectric;

/**
 * The wallpaper as the host runs it: the wallpaper service and its engine come from Robolectric,
 * and this does the GL thread's part (surface created, surface changed, one frame after another)
 * on the backend's graphics, with GL stand-ins.
 */
public class WallpaperRun {
    public final AndroidLauncher service = Robolectric.buildService(AndroidLauncher.class).create().get();
    private final GL10 gl = GlStandIn.of(GL10.class);
    private final AndroidGraphics graphics;

    public WallpaperRun(int width, int height) {
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        // Read after the engine's surface is created, which is when the backend's graphics are in
        // place.
        graphics = (AndroidGraphics) Gdx.graphics;
        graphics.setGL20(GlStandIn.of(GL20.class));
        graphics.onSurfaceCreated(gl, null);
        resize(width, height);
    }

    public void resize(int width, int height) {
        // The same call as a real surface change, so the app sees a resize.
        graphics.onSurfaceChanged(gl, width, height);
    }

    public void frame() {
        graphics.onDrawFrame(gl);
    }

    /** Draws frames at about 60 per second for the given time. */
    public void run(long millis) {
        // Uses wall-clock time; with 16 ms pauses this comes to about 60 frames per second, and at
        // least one frame is drawn even for 0 ms.
        long end = System.currentTimeMillis() + millis;
        do {
            frame();
            pause(16);
        } while (System.currentTimeMillis() < end);
    }

    /** Draws frames at about 60 per second until the condition holds, failing after 20 seconds. */
    public void until(BooleanSupplier condition) {
        // A condition that already holds draws no frame.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in 20 s");
            frame();
            pause(16);
        }
    }

    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of cutting a pause short without notice.
            throw new IllegalStateException(e);
        }
    }
}
