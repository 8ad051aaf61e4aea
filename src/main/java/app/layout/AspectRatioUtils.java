/*
 * Scales a source size to cover a view while keeping its aspect ratio, writing width then height
 * into the caller's array; fitToScreen() uses CameraState's view size.
 */
package app.layout;

import app.camera.CameraState;

public class AspectRatioUtils {

    public static float[] fit(
            final float srcWidth,
            final float srcHeight,
            final float viewWidth,
            final float viewHeight,
            float[] ret)
    {
        // The first guess matches one view side, and the checks below grow it if a side falls
        // short: 100x200 into 100x400 gives ratio 0.5, first 100x200, then 200x400.
        float ratio = srcWidth / srcHeight;
        if (srcHeight > srcWidth) {
            ret[0] = viewWidth;
            ret[1] = viewWidth / ratio;
        } else {
            ret[1] = viewHeight;
            ret[0] = viewHeight * ratio;
        }
        if (ret[1] < viewHeight) {
            ret[1] = viewHeight;
            ret[0] = viewHeight * ratio;
        }
        if (ret[0] < viewWidth) {
            ret[0] = viewWidth;
            ret[1] = viewWidth / ratio;
        }

        return ret;
    }

    public static float[] fitToScreen(
            final float srcWidth,
            final float srcHeight,
            float[] ret
    ) {
        return fit(
                srcWidth,
                srcHeight,
                CameraState.getViewWidth(),
                CameraState.getViewHeight(),
                ret
        );
    }
}
