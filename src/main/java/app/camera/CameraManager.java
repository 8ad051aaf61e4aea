package app.camera;

import app.log.Logger;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 *  Keeps the main camera and the UI camera. This class is not to be instantiated, all its members are static.
 *
 *  The size of the visualized screen in "game units" is stored in CameraState.
 *
 *  If you want to change how the cameras are sized for the screen's aspect ratio, look into static method init().
 */
public class CameraManager {
    private static OrthographicCamera mainCamera, uiCamera;


    private static float zoom;
    private static Actor focusedActor;

    private static void setupCameras(float width, float height){

        Logger.log("LifeCycle", "CameraMAnager.createCamera( camera_width: " + width + ", camera_height: "
                + height + " screen_width: " + Gdx.graphics.getWidth() + ", screen_height: " + Gdx.graphics.getHeight() + ")");

        // The cameras are reused once made, so other holders of them see the new size; update() must
        // follow the field writes for them to take effect.
        if(mainCamera==null) mainCamera = new OrthographicCamera(width,height);
        else { mainCamera.viewportWidth = width; mainCamera.viewportHeight = height; mainCamera.update(); }

        if(uiCamera==null) uiCamera = new OrthographicCamera(width,height);
        else { uiCamera.viewportWidth = width; uiCamera.viewportHeight = height; uiCamera.update();}

        CameraState.setViewWidth(width); //store camera information for other classes to stay updated
        CameraState.setViewHeight(height);

        // The center is half the view size, e.g. a 800 x 480 view centers at (400, 240), so world
        // point (0,0) lands in the bottom-left corner.
        CameraState.setCenterX(CameraState.getViewWidth()/2f);
        CameraState.setCenterY(CameraState.getViewHeight()/2f);
        // A new position object replaces the old one, so any earlier reference to the previous
        // position stops tracking the camera.
        CameraState.setPosition(new Vector3(CameraState.getCenterX(),CameraState.getCenterY(), 0));
        // Zoom is reset before moveCameraTo, which copies it into the main camera.
        zoom=1;


        moveCameraTo(CameraState.getCenterX(), CameraState.getCenterY()); //center main camera
        // The UI camera is centered the same way but never follows the focus, so overlay content
        // stays fixed on screen.
        uiCamera.position.x =(CameraState.getCenterX()); //center ui camera
        uiCamera.position.y =(CameraState.getCenterY());
        uiCamera.zoom = 1;
        uiCamera.update();

    }









    /** Creates the cameras from one fixed dimension given in game units; the other dimension follows the screen's
     * aspect ratio. The resulting width and height are stored in CameraState. Also clears the focused actor.
     *
     *   @param screenFixedWidth The width of the view, or 0 to use screenFixedHeight instead.
     *
     *   @param screenFixedHeight The height of the view, or 0 to use screenFixedWidth instead.
     *
     *   If both are non 0, the width is used in landscape orientation and the height in portrait orientation.
     *   If both are 0, an IllegalArgumentException is thrown.
     */
    public static void init(float screenFixedWidth, float screenFixedHeight){
        focusedActor = null;

        // The width wins when only it is given, or when both are given in landscape; in portrait
        // with both given the height is used.
        if(screenFixedWidth!=0 && (screenFixedHeight==0 || CameraState.getOrientation()== CameraState.LANDSCAPE)) {
            initFixedWidth(screenFixedWidth);
        } else if(screenFixedHeight!=0) {
            initFixedHeight(screenFixedHeight);
        } else {
            throw new IllegalArgumentException("CameraManager.init() One of screenFixedWidth Or screenFixedHeight must be 0");
        }

    }

    private static void initFixedHeight(float screenFixedHeight) {
        if(screenFixedHeight==0) throw new IllegalArgumentException("CameraManager.init() The screenFixedHeight " +
                "must be non 0");

        // Integer screen sizes are cast first so the ratio keeps its fraction, e.g. 1280/720 gives
        // 1.777 rather than 1.
        float screenAspectRatio = (float)Gdx.graphics.getWidth()/ (float)Gdx.graphics.getHeight();
        float cameraH = screenFixedHeight;
        // A fixed height of 480 on a 1280 x 720 screen gives a width of about 853.
        float cameraW = cameraH * screenAspectRatio;
        setupCameras(cameraW, cameraH);

    }

    private static void initFixedWidth( float screenFixedWidth){
        if(screenFixedWidth ==0) throw new IllegalArgumentException("CameraManager.init() The screenFixedWidth " +
                "must be non 0");

        float screenAspectRatio = (float)Gdx.graphics.getWidth()/ (float)Gdx.graphics.getHeight();

        float cameraW = screenFixedWidth;
        // A fixed width of 800 on a 1280 x 720 screen gives a height of 450.
        float cameraH = cameraW / screenAspectRatio;
        setupCameras(cameraW, cameraH);

    }


    public static OrthographicCamera getMainCamera(){ return mainCamera; }
    public static OrthographicCamera getUiCamera(){ return uiCamera; }






    /**
     * Needs setupCameras to have run first; mainCamera and the stored position are null before
     * that.
     */
    public static void moveCameraTo(float x, float y){
        CameraState.getPosition().x=x;
        CameraState.getPosition().y=y;
        mainCamera.position.x = (CameraState.getPositionX());
        mainCamera.position.y = (CameraState.getPositionY());
        mainCamera.zoom = zoom;
        mainCamera.update();
    }

    public static void followFocus(float delta){
        if(focusedActor !=null){
            // The target is the actor's center, its corner plus half its size.
            CameraState.getPosition().x=focusedActor.getX()+ focusedActor.getWidth()/2;
            CameraState.getPosition().y=focusedActor.getY()+ focusedActor.getHeight()/2;

            // Eases toward the target by delta*4 each frame; a long frame (delta above 0.25) makes
            // the factor exceed 1.
            mainCamera.position.lerp(CameraState.getPosition(),delta*4);
        }else{
            // Without focus the camera snaps to the stored position, so moveCameraTo calls keep
            // holding.
            mainCamera.position.x =(CameraState.getPositionX());
            mainCamera.position.y = (CameraState.getPositionY());

        }
        mainCamera.zoom = zoom;
        mainCamera.update();
    }
}
