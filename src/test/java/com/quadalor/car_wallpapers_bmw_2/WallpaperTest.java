/*
 * Runs the live wallpaper on a WallpaperRun and checks its screens, background frames and
 * sparkles. start writes the settings to the preferences file, clears the singletons so that they
 * are read again, builds the run, and then wraps Gdx.files in a proxy that records every internal
 * path; that record is how tests see which textures were loaded. Tests wait with run.until on a
 * condition rather than a fixed number of frames, and read state through the current screen's
 * stage, where actor 0 is the background layer and actor 1 the star field.
 */
package com.quadalor.car_wallpapers_bmw_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.XmlReader;
import com.quadalor.car_wallpapers_bmw_2.scene.Backdrop;
import com.quadalor.car_wallpapers_bmw_2.scene.WallpaperScreen;
import com.quadalor.car_wallpapers_bmw_2.scene.layer.BackgroundLayer;
import com.quadalor.car_wallpapers_bmw_2.scene.layer.StarField;
import com.quadalor.car_wallpapers_bmw_2.settings.WallpaperPrefs;
import com.quadalor.car_wallpapers_bmw_2.settings.WallpaperSettings;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> read = new ArrayList<>();
    private WallpaperRun run;

    /** Saves these settings, starts the wallpaper on a screen of this size, and records what it reads. */
    private void start(int width, int height, boolean changing, int frequency, int background) {
        // Without this, AppPreferences and WallpaperPrefs would keep the values of an earlier test
        // and ignore the ones written below.
        Fresh.singletons();
        context.getSharedPreferences("car_wallpapers_bmw_2.prefs", Context.MODE_PRIVATE).edit()
                .putBoolean(AppPreferences.BACKGROUND_CHANGING_ENABLED, changing)
                .putInt(AppPreferences.BACKGROUND_CHANGE_FREQUENCY, frequency)
                .putInt(AppPreferences.BACKGROUND_TYPE, background)
                .putBoolean(AppPreferences.PARTICLES_MAIN_ENABLED, true)
                .putFloat(AppPreferences.PARTICLES_MAIN_SPEED, 0.05f)
                .putFloat(AppPreferences.PARTICLES_MAIN_ANIMATION_DURATION, 1f).commit();
        // The proxy is installed only after the run is built, so reads made while building it are
        // not recorded.
        run = new WallpaperRun(width, height);
        Files files = Gdx.files;
        Gdx.files = (Files) Proxy.newProxyInstance(Files.class.getClassLoader(), new Class<?>[] {Files.class},
                (proxy, method, args) -> {
                    // Only internal paths are recorded; every call, internal or not, is passed to
                    // the original Files.
                    if (method.getName().equals("internal")) read.add((String) args[0]);
                    return method.invoke(files, args);
                });
    }

    private Object screen() {
        return ((LiveWallpaper) Gdx.app.getApplicationListener()).getScreen();
    }

    private Actor layer(int index) {
        return ((WallpaperScreen) screen()).getStage().getActors().get(index);
    }

    /** Draws frames until the wallpaper screen shows, recording each screen in the order shown. */
    private List<Class<?>> untilWallpaperScreen() {
        List<Class<?>> shown = new ArrayList<>();
        run.until(() -> {
            // A screen is added only when it differs from the last one, so a screen that lasts
            // many frames appears once.
            if (shown.isEmpty() || shown.get(shown.size() - 1) != screen().getClass()) shown.add(screen().getClass());
            return screen() instanceof WallpaperScreen;
        });
        return shown;
    }

    @Test
    public void splashThenWallpaperScreenWithBothLayers() {
        start(1280, 720, true, 5, 1);
        // In background texture paths the first number is the orientation, 1 for landscape as here
        // and 2 for portrait, and the second is the frame, so type 1 at 1280 by 720 reads
        // background_1_1.jpg.
        assertEquals(List.of(Backdrop.class, WallpaperScreen.class), untilWallpaperScreen());
        assertEquals(2, ((WallpaperScreen) screen()).getStage().getActors().size);
        assertTrue(layer(0) instanceof BackgroundLayer);
        assertTrue(layer(1) instanceof StarField);
        assertTrue(read.contains("textures/background_1_1.jpg"));
    }

    @Test
    public void changingOnCrossFadesToTheNextFrameAfterTheFrequency() {
        // Frequency 1 is a change every second, so frame 2 comes well within the 20 s limit of
        // until.
        start(1280, 720, true, 1, 1);
        untilWallpaperScreen();
        BackgroundLayer background = (BackgroundLayer) layer(0);
        List<Integer> frames = new ArrayList<>();
        run.until(() -> {
            // Each distinct frame is recorded, so the list shows that the layer went from 1
            // straight to 2 with no frame in between.
            if (frames.isEmpty() || frames.get(frames.size() - 1) != background.getFrame()) frames.add(background.getFrame());
            return background.getFrame() == 2;
        });
        assertEquals(List.of(1, 2), frames);
        assertTrue(read.contains("textures/background_1_2.jpg"));
    }

    @Test
    public void missedChangesAreSkippedAndTheFrameWrapsPast25() {
        start(1280, 720, false, 1, 23);
        untilWallpaperScreen();
        // Child 1 of the background group is the front image, which fades in over child 0 during a
        // change.
        Actor front = ((Group) layer(0)).getChildren().get(1);
        // Changing is switched on only once the screen is up, so the first change and its fade
        // begin here.
        WallpaperSettings.setBackgroundChangingEnabled(true, AppPreferences.getInstance(context));
        // Waiting for the front alpha to drop and then return to 1 lines the test up with the end
        // of a change.
        run.until(() -> front.getColor().a < 1);
        run.until(() -> front.getColor().a == 1); // the fade is over; the next change is due in a second
        WallpaperRun.pause(4500); // three and a half periods go by undrawn
        run.frame();
        int frame = ((BackgroundLayer) layer(0)).getFrame();
        // 23 + 3 periods wraps to 1 (+ 4 to 2 if the pause overran), not to the count of periods
        assertTrue("frame " + frame, frame == 1 || frame == 2);
    }

    @Test
    public void aResizeAfterAChangeFadesInOverNoFreedTexture() {
        start(1280, 720, true, 1, 1);
        untilWallpaperScreen();
        BackgroundLayer background = (BackgroundLayer) layer(0);
        Image back = (Image) background.getChildren().get(0), front = (Image) background.getChildren().get(1);
        // Frame 2 and its fade must both be over before the resize, so that frame 1's texture has
        // already been freed.
        run.until(() -> background.getFrame() == 2);
        run.until(() -> front.getColor().a == 1); // frame 1's texture, under frame 2, is freed
        // Swapping width and height turns the screen, so the layer loads its textures for the new
        // orientation and starts a new fade.
        run.resize(720, 1280);
        run.until(() -> front.getColor().a < 1);
        TextureRegionDrawable under = (TextureRegionDrawable) back.getDrawable();
        // A disposed libGDX texture has handle 0, so this fails if the back image still draws
        // frame 1's freed texture; a back image with no drawable passes.
        assertTrue(under == null || under.getRegion().getTexture().getTextureObjectHandle() != 0);
    }

    @Test
    public void changingOffShowsTheChosenBackgroundForEachOrientation() {
        // Portrait with changing off: the frame stays at the chosen 7 and only portrait paths,
        // with 2 first, are read.
        start(720, 1280, false, 1, 7);
        untilWallpaperScreen();
        assertEquals(7, ((BackgroundLayer) layer(0)).getFrame());
        assertTrue(read.contains("textures/background_2_7.jpg"));
        assertFalse(read.contains("textures/background_1_7.jpg"));
        run.resize(1280, 720);
        // After the turn the same frame 7 is loaded in landscape; with changing off the next
        // frame, 8, is never read.
        run.until(() -> read.contains("textures/background_1_7.jpg"));
        assertEquals(7, ((BackgroundLayer) layer(0)).getFrame());
        assertFalse(read.contains("textures/background_2_8.jpg"));
    }

    @Test
    public void sparklesFlashAtTheFramesStarsTypeOneTogetherThenTypeTwoOneByOne() {
        // Changing off keeps image 4 and its stars for the whole test.
        start(1280, 720, false, 5, 4);
        untilWallpaperScreen();
        // the landscape layer of image 4, placed on the 1280 x 720 view
        XmlReader.Element layer = new XmlReader().parse(Gdx.files.internal("xml/stars_info/stars.xml"))
                .getChild(3).getChild(0);
        StarField field = (StarField) layer(1);
        List<Set<Integer>> shown = new ArrayList<>();
        // Up to 400 frames, stopping as soon as four distinct sets of lit stars have been seen.
        for (int frame = 0; frame < 400 && shown.size() < 4; frame++) {
            Set<Integer> now = new TreeSet<>();
            for (Actor sparkle : field.getChildren()) {
                for (int i = 0; i < layer.getChildCount(); i++) {
                    XmlReader.Element star = layer.getChild(i);
                    // A sparkle matches star i when its centre lies within 0.01 of the star's x
                    // and y fractions scaled to 1280 by 720; a star at x 0.5, y 0.25 matches a
                    // centre of (640, 180).
                    if (Math.abs(sparkle.getX() + sparkle.getWidth() / 2 - 1280 * star.getFloatAttribute("x")) < 0.01f
                            && Math.abs(sparkle.getY() + sparkle.getHeight() / 2 - 720 * star.getFloatAttribute("y")) < 0.01f) {
                        now.add(i);
                    }
                }
            }
            // The count check fails if a sparkle lies on no star of the layer or two sparkles
            // share a star.
            assertEquals(field.getChildren().size, now.size());
            if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(now)) shown.add(now);
            run.frame();
        }
        // Stars 0 to 2 flash together, then 3 and 4 each alone, and then the cycle starts over
        // with 0 to 2.
        assertEquals(List.of(Set.of(0, 1, 2), Set.of(3), Set.of(4), Set.of(0, 1, 2)), shown);
    }

    @Test
    public void aSavedSettingReachesTheRunningWallpaperUntilTheServiceIsDestroyed() {
        start(1280, 720, true, 5, 1);
        untilWallpaperScreen();
        // Settings saved while the wallpaper runs: changing off and type 7 must reach it without a
        // restart.
        WallpaperSettings.setBackgroundChangingEnabled(false, AppPreferences.getInstance(context));
        WallpaperSettings.setBackgroundType(7, AppPreferences.getInstance(context));
        run.until(() -> read.contains("textures/background_1_7.jpg"));
        assertEquals(7, ((BackgroundLayer) layer(0)).getFrame());

        // After onDestroy, a newly saved type 9 no longer reaches WallpaperPrefs, which still
        // reports 7.
        run.service.onDestroy();
        WallpaperSettings.setBackgroundType(9, AppPreferences.getInstance(context));
        assertEquals(7, WallpaperPrefs.getInstance().getInt(AppPreferences.BACKGROUND_TYPE));
    }
}
