package app.camera;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.math.Vector3;

/**
 * This class holds the content for most camera transformation and it does not perform any logical operation with the camera.
 * If you want to change anything about the way the camera works, go to CameraManager.class
 */
public class CameraState {

    public static float getCenterX() {
        return centerX;
    }

    public static float getCenterY() {
        return centerY;
    }

    public static float getViewWidth() {
        return viewWidth;
    }

    public static float getViewHeight() {
        return viewHeight;
    }

    /**
     * All values are zero and position is null until CameraManager sets them up.
     */
    private static float viewWidth,viewHeight,centerX,centerY;
    private static Vector3 position;



    /**
     * These read the position object, so they throw until CameraManager has set one.
     */
    public static float getPositionX(){ return position.x; }
    public static float getPositionY(){ return position.y; }

    public static final int PORTRAIT=1, LANDSCAPE=0;

    /**
     * A square screen counts as portrait because only a strictly wider screen is landscape.
     */
    public static int getOrientation(){
        if(Gdx.graphics.getWidth()>Gdx.graphics.getHeight()) return LANDSCAPE; else return PORTRAIT;
    }



    static void setViewWidth(float x) {
        CameraState.viewWidth = x;
    }

    static void setViewHeight(float y) {
        CameraState.viewHeight = y;
    }

    static void setCenterX(float x) {
        CameraState.centerX = x;
    }

    static void setCenterY(float y) {
        CameraState.centerY = y;
    }

    /**
     * Package-private and mutable: CameraManager writes its fields in place each frame.
     */
    static Vector3 getPosition() {
        return position;
    }

    static void setPosition(Vector3 position) {
        CameraState.position = position;
    }




}
