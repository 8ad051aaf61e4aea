package game.core;

import app.asset.Assets;
import app.camera.CameraManager;
import app.log.Logger;
import app.screen.ScreenManager;
import game.core.config.GameConfig;
import c.c.a.f;
import c.c.a.g;
import c.c.a.o;

/**
 * Logs each lifecycle callback before passing it on to the superclass.
 */
public abstract class GameApp extends f {
    private static ScreenManager scene;
    private static GameConfig config;

    public static ScreenManager getScene() {
        return scene;
    }

    protected abstract GameConfig createConfig();

    @Override
    public void a() {
        Logger.log("LifeCycle", "LibGame dispose()");
        super.a();
    }

    @Override
    public void c(o screen) {
        Logger.log("LifeCycle", "LibGame setScreen(" + screen + ")");
        super.c(screen);
    }

    protected abstract void setupGame();

    @Override
    public void h() {
        Logger.log("LifeCycle", "LibGame pause()");
        super.h();
    }

    @Override
    public void m() {
        Logger.log("LifeCycle", "LibGame resume()");
        super.m();
    }

    @Override
    public void n(int width, int height) {
        Logger.log("LifeCycle", "LibGame resize()");
        // The camera is re-created from the config viewport size, not from the new window size;
        // config is set in o(), which must run first.
        CameraManager.init(config.viewportWidth, config.viewportHeight);
        super.n(width, height);
    }

    @Override
    public void o() {
        Logger.log("LifeCycle", "LibGame create()");
        // createConfig runs before setupGame, and the config must have its factory and viewport
        // set before o() reads them.
        config = createConfig();

        setupGame();

        if (config.landscape) {
            g.a.m(3);
        } else {
            g.a.m(0);
        }
        g.d.a(true);

        Assets.init2();

        CameraManager.init(config.viewportWidth, config.viewportHeight);
        scene = new ScreenManager(this, this.config.factory);
        // scene is static and only set here, so getScene returns null before this point.
        scene.loadSplash2();
    }

    @Override
    public void p() {
        // update runs before the superclass render.
        scene.update();
        super.p();
    }
}
