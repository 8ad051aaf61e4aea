/*
 * Base for libGDX screens that gathers a subclass's asset names when it is built, queues them in
 * loadAssets, and unloads them in dispose. Each show() builds a fresh Stage over the main camera,
 * sized from CameraState, and routes input through a multiplexer. render() clears the frame, moves
 * the camera toward its focus, and then acts and draws in a fixed layer order. Subclasses fill in
 * hooks for the drawing layers, touches and the back key. The private active flag, set by show()
 * and cleared by hide(), decides whether render() does anything at all.
 */
package app.screen;

import app.asset.Assets;
import app.camera.CameraManager;
import app.camera.CameraState;
import app.log.Logger;
import app.ui.actor.BaseWidget;
import app.ui.actor.TextLabel;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;

import java.util.ArrayList;
import java.util.List;

/** Screens are "scenes" the player can interact with or just watch how they change by themselves. */
public abstract class BaseScreen implements Screen {

    private boolean active = false; //only draw if screen is active
    private ScreenManager screenManager;
    private Stage stage;
    private BaseWidget overlayScreen;
    private InputMultiplexer inputMultiplexer;
    private InputListener inputListener;
    private TextLabel debugLabel;
    /**
     * Filled once by the constructor; dispose() later unloads every name in both lists.
     */
    private List<String> textureNames, otherAssetNames;

    public abstract String getName();

    /** Name your resources you want to load, don't create them here. loadAssets() will queue them. */
    public abstract void loadTextureNames(List<String> textureNames);
    public abstract void loadOtherAssetNames(List<String> otherAssetNames);
    //called each frame from the render method before the stages act
    protected void updateScreen(float delta){};
    /**
     * render() calls these in the order background, overlay, then the stage and overlay widget,
     * and foreground last.
     */
    protected void drawBackground(float delta){};
    protected void drawOverlay(float delta){}
    protected void drawForeground(float delta){};
    //called once the stage exists, to add the screen's actors to it
    public void createLayers(){}

    public BaseScreen(final ScreenManager screenManager){
        this.screenManager = screenManager;
        inputMultiplexer = new InputMultiplexer();
        // One listener serves every stage this screen builds: show() attaches it to the new stage
        // and hide() detaches it.
        inputListener = new InputListener(){
            public boolean keyDown(InputEvent e, int keycode) {
                // Only the back key reaches onBackPressed, whose result marks the event handled;
                // other keys fall to the default, which reports them unhandled.
                if (keycode == Input.Keys.BACK) return onBackPressed(e);
                else return super.keyDown(e, keycode);
            }
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                onTouchDown(event,x,y, pointer,button);
                // Returning true claims the touch, which libGDX requires before it delivers
                // touchDragged and touchUp for that pointer to this listener.
                return true;
            }
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                onTouchDragged(event,x,y, pointer);
            }
            public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
                onTouchUp(event,x,y, pointer,button);
            }
        };
        // The two name hooks run inside the base constructor, before any subclass field
        // initializers, so implementations should only add names and not read their own fields.
        textureNames = new ArrayList<String>();
        otherAssetNames = new ArrayList<String>();
        // Both lists are filled once here and reused by loadAssets and for unloading in dispose().
        loadTextureNames(textureNames);
        loadOtherAssetNames(otherAssetNames);
    }

    private void setupInput() {
        // Cleared first so repeated show() calls do not stack stale processors.
        inputMultiplexer.clear();

        // The multiplexer offers each event to the overlay before the stage and stops at the first
        // processor that returns true, so the overlay can swallow input meant for it.
        if (overlayScreen != null) {
            inputMultiplexer.addProcessor(overlayScreen);
        }
        inputMultiplexer.addProcessor(stage);

        Gdx.input.setInputProcessor(inputMultiplexer);
    }

    public void loadAssets(){
        List<String> textures = getTextureNames();
        // Each texture name is only queued as a TextureAtlas here; the asset manager does the
        // loading.
        for (int i = 0; i < textures.size(); i++) {
            Assets.getManager().load(textures.get(i), TextureAtlas.class);
            Logger.log("LifeCycle", getName() + " start loading texture " + textures.get(i) );
        }
        // When other assets are named, the first one goes to the font loader with a listener that
        // logs and calls Assets.onDone, the same end step as onResourcesLoaded.
        if(otherAssetNames.size()>0)Assets.getFontLoader().load(otherAssetNames.get(0)).setListener(new AssetListener() {
            public void onDone() {
                Logger.log("LifeCycle", getName() + " onResourcesLoaded()");
                Assets.onDone();
            }
        });
    }

    public void onResourcesLoaded(){
        Logger.log("LifeCycle", getName() + " onResourcesLoaded()");
        Assets.onDone();

    }

    public void show() {
        Logger.log("LifeCycle", getName() + " startOpenAnimation()");
        active=true;

        // The stage is rebuilt on every show using the current view size, so it follows any camera
        // change since the last showing; the previous one is disposed.
        if(stage!=null)stage.dispose();
        stage = new Stage(new FitViewport(CameraState.getViewWidth(), CameraState.getViewHeight(),CameraManager.getMainCamera()));
        stage.addListener(inputListener);
        // setupInput and createLayers both work on the stage, so they must follow its creation.
        setupInput();
        createLayers();
    }

    public void resume() {
        Logger.log("LifeCycle", getName() + " resume()");
        Assets.resume(this);
    }

    public void pause() {
        Logger.log("LifeCycle", getName() + " pause()");
        Assets.pause();
    }

    public void hide() {
        Logger.log("LifeCycle", getName() + " hide()");
        // Input is detached from the stage and from Gdx.input, but the stage itself is kept until
        // the next show() or dispose().
        if(stage!=null)stage.removeListener(inputListener);
        active = false;
        Gdx.input.setInputProcessor(null);
    }

    public void resize(int width, int height) {
        Logger.log("LifeCycle", getName() + " resize()");

        // libGDX Game.setScreen calls show() before resize(), so the stage exists here.
        // FitViewport keeps the view's aspect: a 480x800 view on a 1080x1920 window scales by
        // min(2.25, 2.4) = 2.25 to 1080x1800, leaving 60-pixel bars above and below.
        stage.setViewport(new FitViewport(CameraState.getViewWidth(), CameraState.getViewHeight(), CameraManager.getMainCamera()));
        // The size is read from Gdx.graphics, not the parameters; passing true recenters the
        // camera at half the view width and height.
        stage.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        if (overlayScreen != null) {
            overlayScreen.setViewport(new FitViewport(CameraState.getViewWidth(), CameraState.getViewHeight(), CameraManager.getUiCamera()));
            overlayScreen.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        }
    }

    public void dispose() {
        Logger.log("LifeCycle", getName() + " dispose()");
        for (int i = 0; i < textureNames.size() ; i++) {
            Assets.getManager().unload(textureNames.get(i));
        }
        for (int i = 0; i < otherAssetNames.size(); i++) {
            Assets.getFontLoader().unload(otherAssetNames.get(i));
        }
        // All unload requests are queued before Assets.waitForLoading is called, and only then are
        // the overlay and stage disposed.
        Assets.waitForLoading();

        if (overlayScreen != null) overlayScreen.dispose();

        if(stage!=null)stage.dispose();
        // Nulling the stage lets hide() and a later dispose() pass their null checks.
        stage=null;
        inputMultiplexer = null;
        screenManager = null;

        inputListener = null;
    }



    //clears the screen, then updates and draws the stages
    public void render(float delta) {
        // Inactive screens skip the whole frame, including the camera update.
        if(!active)return;
        Gdx.gl.glClearColor(0,0,0,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The camera moves before anything acts or draws, so the whole frame uses one position.
        CameraManager.followFocus(delta);


        updateScreen(delta);
        if (overlayScreen != null) overlayScreen.act(delta);
        // Everything acts before anything draws, so drawn positions reflect this frame's updates.
        stage.act(delta);
        drawBackground(delta);
        drawOverlay(delta);
        stage.draw();
        if (overlayScreen != null) {
            overlayScreen.draw();
        }
        drawForeground(delta);
        // The caption is refreshed each frame with the current frames per second, only when a
        // debug label is set.
        if(debugLabel!=null){

            debugLabel.setCaption("FPS: " + Gdx.graphics.getFramesPerSecond());
        }


    }

    /**
     * The default leaves the back key unhandled; an override returns true to consume it.
     */
    public boolean onBackPressed(InputEvent e){
        return false;
    }

    public void onTouchUp(InputEvent event, float x, float y, int pointer, int button){

    }
    public void onTouchDragged(InputEvent event, float x, float y, int pointer){

    }
    public void onTouchDown(InputEvent event, float x, float y, int pointer,int button){

    }


    public ScreenManager getScreenManager() {
        return screenManager;
    }

    public Stage getStage() {
        return stage;
    }

    public List<String> getTextureNames() {
        return textureNames;
    }
}
