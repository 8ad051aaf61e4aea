package app.screen;

import app.asset.Assets;
import app.camera.CameraManager;
import app.camera.CameraState;
import app.log.Logger;
import app.ui.actor.BaseWidget;
import app.ui.actor.TextLabel;
import c.c.a.k;
import c.c.a.o;
import c.c.a.u.a.f;
import c.c.a.u.a.g;
import c.c.a.u.a.h;

import java.util.ArrayList;
import java.util.List;

/** Screens are "scenes" the player can interact with or just watch how they change by themselves. */
public abstract class BaseScreen implements o {

    /**
     * Set when the screen is shown and cleared on hide; rendering returns early while it is false.
     */
    private boolean active = false; //only draw if screen is active
    private ScreenManager screenManager;
    private h stage;
    private BaseWidget overlayScreen;
    private k inputMultiplexer;
    private g inputListener;
    private TextLabel debugLabel;
    private List<String> textureNames, otherAssetNames;

    public abstract String getName();

    /** Name your resources you want to load, don't create them here. loadAssets() will queue them. */
    public abstract void loadTextureNames(List<String> textureNames);
    public abstract void loadOtherAssetNames(List<String> otherAssetNames);
    //called each frame from the render method before the stages act
    protected void updateScreen(float delta){};
    protected void drawBackground(float delta){};
    protected void drawOverlay(float delta){}
    protected void drawForeground(float delta){};

    public BaseScreen(final ScreenManager screenManager){
        this.screenManager = screenManager;
        inputMultiplexer = new k();
        inputListener = new g(){
            public boolean f(f e, int x) {
                if (x == 4) return onBackPressed(e); //4 is the back key code
                else return super.f(e, x);
            }
            public boolean i(f event, float x, float y, int pointer, int button) {
                onTouchUp(event,x,y, pointer,button);
                return true;
            }
            public void j(f event, float x, float y, int pointer) {
                onTouchDragged(event,x,y, pointer);
            }
            public void k(f event, float x, float y, int pointer,int button) {
                onTouchDown(event,x,y, pointer,button);
            }
        };
        textureNames = new ArrayList<String>();
        otherAssetNames = new ArrayList<String>();
        // Both lists are filled once here and reused by loadAssets and for unloading in a().
        loadTextureNames(textureNames);
        loadOtherAssetNames(otherAssetNames);
    }

    private void setupInput() {
        // Clears earlier processors first, so a repeated show does not stack the same stage twice.
        inputMultiplexer.b();

        // The overlay is added before the stage so it gets input first.
        if (overlayScreen != null) {
            inputMultiplexer.a(overlayScreen);
        }
        inputMultiplexer.a(stage);

        c.c.a.g.d.b(inputMultiplexer);
    }

    public void loadAssets(){
        List<String> textures = getTextureNames();
        for (int i = 0; i < textures.size(); i++) {
            Assets.getManager().P(textures.get(i), com.badlogic.gdx.graphics.g2d.k.class);
            Logger.log("LifeCycle", getName() + " start loading texture " + textures.get(i) );
        }
        // Only the first other asset name is loaded here, and its listener reports completion; an
        // empty list means no listener.
        if(otherAssetNames.size()>0)Assets.getFontLoader().a(otherAssetNames.get(0)).setListener(new AssetListener() {
            public void onDone() {
                Logger.log("LifeCycle", getName() + " onResourcesLoaded()");
                Assets.onDone();
            }
        });
    }

    public void onResourcesLoaded2(){
        Logger.log("LifeCycle", getName() + " onResourcesLoaded()");
        Assets.onDone();

    }

    public void C() {
        Logger.log("LifeCycle", getName() + " startOpenAnimation()");
        active=true;

        // The stage is rebuilt on every show using the current view size, so it follows any camera
        // change since the last showing.
        stage = new h(new com.badlogic.gdx.utils.p0.a_2(CameraState.getViewWidth(), CameraState.getViewHeight(),CameraManager.getMainCamera()));
        stage.J(inputListener);
        setupInput();
    }

    public void m() {
        Logger.log("LifeCycle", getName() + " resume()");
        Assets.resume3(this);
    }

    public void h() {
        Logger.log("LifeCycle", getName() + " pause()");
        Assets.pause3();
    }

    public void c() {
        Logger.log("LifeCycle", getName() + " hide()");
        // The stage may be null if the screen was never shown.
        if(stage!=null)stage.d0(inputListener);
        active = false;
        // Input processing is removed so a hidden screen receives no events.
        c.c.a.g.d.b(null);
    }

    public void n(int width, int height) {
        Logger.log("LifeCycle", getName() + " resize()");

        // Assumes the screen has been shown, since stage is null before that.
        stage.h0(new com.badlogic.gdx.utils.p0.a_2(CameraState.getViewWidth(), CameraState.getViewHeight(), CameraManager.getMainCamera()));
        stage.Z().n(c.c.a.g.b.getWidth(), c.c.a.g.b.getHeight(), true);
        if (overlayScreen != null) {
            overlayScreen.h0(new com.badlogic.gdx.utils.p0.a_2(CameraState.getViewWidth(), CameraState.getViewHeight(), CameraManager.getUiCamera()));
            overlayScreen.Z().n(c.c.a.g.b.getWidth(), c.c.a.g.b.getHeight(), true);
        }
    }

    public void a() {
        Logger.log("LifeCycle", getName() + " dispose()");
        for (int i = 0; i < textureNames.size() ; i++) {
            Assets.getManager().W(textureNames.get(i));
        }
        for (int i = 0; i < otherAssetNames.size(); i++) {
            Assets.getFontLoader().c(otherAssetNames.get(i));
        }
        // Blocks until the queued unloads finish, so a following load does not race with them.
        Assets.waitForLoading();

        if (overlayScreen != null) overlayScreen.a();

        if(stage!=null)stage.a();
        stage=null;
        inputMultiplexer = null;
        screenManager = null;

        inputListener = null;
    }



    //clears the screen, then updates and draws the stages
    public void b(float delta) {
        if(!active)return;
        c.c.a.g.f.glClearColor(0,0,0,1);
        // 16384 is the color buffer bit, so only color is cleared.
        c.c.a.g.f.glClear(16384);
        // The camera moves before stages act so this frame draws with the updated view.
        CameraManager.followFocus(delta);


        updateScreen(delta);
        if (overlayScreen != null) overlayScreen.H(delta);
        stage.H(delta);
        // Order sets layering: background, overlay hook, stage, overlay stage, then foreground on
        // top.
        drawBackground(delta);
        drawOverlay(delta);
        stage.R();
        if (overlayScreen != null) {
            overlayScreen.R();
        }
        drawForeground(delta);
        if(debugLabel!=null){

            debugLabel.setCaption("FPS: " + c.c.a.g.b.h());
        }


    }

    public boolean onBackPressed(f e){
        return false;
    }

    public void onTouchUp(f event, float x, float y, int pointer, int button){

    }
    public void onTouchDragged(f event, float x, float y, int pointer){

    }
    public void onTouchDown(f event, float x, float y, int pointer,int button){

    }


    public ScreenManager getScreenManager() {
        return screenManager;
    }

    public h getStage() {
        return stage;
    }

    public List<String> getTextureNames() {
        return textureNames;
    }
}
