package app.ui.screen;

import app.asset.Assets;
import app.camera.CameraState;
import app.layout.AspectRatioUtils;
import app.screen.BaseScreen;
import app.screen.ScreenManager;

import c.c.a.p.e;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.k;

import java.util.List;

public abstract class SplashScreen extends BaseScreen {

    private boolean leaving = false;
    private i logoSprite;
    private String imagePath;
    public long duration;

    public SplashScreen(ScreenManager screenManager, String imagePath, long duration) {
        super(screenManager);
        this.imagePath = imagePath;
        this.duration = duration;
    }

    @Override
    public void C() {
        super.C();
        if (imagePath != null) {
            k atlas = Assets.getManager().p(getTextureNames().get(0));
            logoSprite = new i(atlas.i(imagePath));
            float[] size = new float[2];
            // Scales the logo to cover the view, then centres it on the camera; the position uses
            // the scaled size.
            AspectRatioUtils.fitToScreen(logoSprite.q(), logoSprite.m(), size);
            logoSprite.C(size[0], size[1]);
            logoSprite.z(CameraState.getCenterX() - logoSprite.q() / 2, CameraState.getCenterY() - logoSprite.m() / 2);
        }
    }

    @Override
    public void loadOtherAssetNames(List<String> allNames) {
    }

    @Override
    public void loadAssets() {
        super.loadAssets();
        // Blocks until every queued asset is loaded, so C() can read the atlas right away.
        Assets.waitForLoading();
    }

    @Override
    public void b(float delta) {
        super.b(delta);
        if (leaving) {
            final e assetManager = Assets.getManager();
            if (assetManager.X()) {
                getCameraState().onScreenFinished(this);
            }
        }
        if (logoSprite != null) {
            a_2 batch = getStage().V();
            batch.v();
            logoSprite.k(batch);
            batch.f();
        }
    }

    public long getDuration() {
        return duration;
    }

    public void requestExit() {
        this.leaving = true;
    }

    @Override
    public void h() {
        getCameraState().closeApp();
    }

    @Override
    public String getName() {
        return "SplashScreen";
    }
}
