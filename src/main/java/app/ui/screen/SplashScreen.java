/*
 * Shows a logo from the first atlas in getTextureNames(), scaled to cover the view and centred on
 * the camera. After requestExit(), each render() polls the asset manager and reports the screen
 * finished to the ScreenManager once update() returns true. Pausing calls the manager's closeApp()
 * instead.
 */
package app.ui.screen;

import app.asset.Assets;
import app.camera.CameraState;
import app.layout.AspectRatioUtils;
import app.screen.BaseScreen;
import app.screen.ScreenManager;

import com.badlogic.gdx.assets.AssetManager;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.List;

public abstract class SplashScreen extends BaseScreen {

    private boolean leaving = false;
    private Sprite logoSprite;
    private String imagePath;
    public long duration;

    public SplashScreen(ScreenManager screenManager, String imagePath, long duration) {
        super(screenManager);
        this.imagePath = imagePath;
        this.duration = duration;
    }

    @Override
    public void show() {
        super.show();
        if (imagePath != null) {
            // get() only returns an already loaded asset, and an empty name list makes get(0)
            // throw.
            TextureAtlas atlas = Assets.getManager().get(getTextureNames().get(0));
            logoSprite = new Sprite(atlas.findRegion(imagePath));
            float[] size = new float[2];
            // The size covers the whole view at the sprite's own aspect ratio, so the logo may
            // extend past the view on one axis.
            AspectRatioUtils.fitToScreen(logoSprite.getWidth(), logoSprite.getHeight(), size);
            logoSprite.setSize(size[0], size[1]);
            // Subtracting half the size from the camera centre puts the sprite's centre there.
            logoSprite.setPosition(CameraState.getCenterX() - logoSprite.getWidth() / 2, CameraState.getCenterY() - logoSprite.getHeight() / 2);
        }
    }

    @Override
    public void loadOtherAssetNames(List<String> allNames) {
    }

    @Override
    public void loadAssets() {
        super.loadAssets();
        // Blocks until every queued asset is loaded, so show() can read the atlas right away.
        Assets.waitForLoading();
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        // update() loads more of the queue per call and returns true once nothing is left, so the
        // hand-off waits for anything queued before the exit.
        if (leaving) {
            final AssetManager assetManager = Assets.getManager();
            if (assetManager.update()) {
                getScreenManager().onScreenFinished(this);
            }
        }
        // Drawn after super.render(), so the logo lands on top of whatever that drew.
        if (logoSprite != null) {
            Batch batch = getStage().getBatch();
            batch.begin();
            logoSprite.draw(batch);
            batch.end();
        }
    }

    public long getDuration() {
        return duration;
    }

    public void requestExit() {
        this.leaving = true;
    }

    @Override
    public void pause() {
        // Ends the app through the screen manager rather than keeping the splash paused.
        getScreenManager().closeApp();
    }

    @Override
    public String getName() {
        return "SplashScreen";
    }
}
