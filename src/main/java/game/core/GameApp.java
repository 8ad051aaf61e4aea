package game.core;

import app.asset.Assets;
import app.camera.CameraManager;
import app.log.Logger;
import app.screen.ScreenManager;
import game.core.config.GameConfig;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

/**
 * Logs each lifecycle callback before passing it on to the superclass.
 */
public abstract class GameApp extends Game {
    private static ScreenManager scene;
    private static GameConfig config;

    public static ScreenManager getScene() {
        return scene;
    }

    protected abstract GameConfig createConfig();

    @Override
    public void dispose() {
        Logger.log("LifeCycle", "LibGame dispose()");
        super.dispose();
    }

    @Override
    public void setScreen(Screen screen) {
        Logger.log("LifeCycle", "LibGame setScreen(" + screen + ")");
        super.setScreen(screen);
    }

    protected abstract void setupGame();

    @Override
    public void pause() {
        Logger.log("LifeCycle", "LibGame pause()");
        super.pause();
    }

    @Override
    public void resume() {
        Logger.log("LifeCycle", "LibGame resume()");
        super.resume();
    }

    @Override
    public void resize(int width, int height) {
        Logger.log("LifeCycle", "LibGame resize()");
        // The camera is re-created from the config viewport size, not from the new window size;
        // config is set in create(), which must run first.
        CameraManager.init(config.viewportWidth, config.viewportHeight);
        super.resize(width, height);
    }

    @Override
    public void create() {
        Logger.log("LifeCycle", "LibGame create()");
        // createConfig runs before setupGame, and the config must have its factory and viewport
        // set before create() reads them.
        config = createConfig();

        setupGame();

        if (config.landscape) {
            Gdx.app.setLogLevel(Application.LOG_DEBUG);
        } else {
            Gdx.app.setLogLevel(Application.LOG_NONE);
        }
        Gdx.input.setCatchBackKey(true);

        Assets.init();

        CameraManager.init(config.viewportWidth, config.viewportHeight);
        scene = new ScreenManager(this, this.config.factory);
        // scene is static and only set here, so getScene returns null before this point.
        scene.loadSplash();
    }

    @Override
    public void render() {
        // update runs before the superclass render.
        scene.update();
        super.render();
    }
}
