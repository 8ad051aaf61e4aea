/*
 * Converts degrees to radians as degrees * MathUtils.PI / 180, so 180 becomes PI.
 */
package app.math2;

import com.badlogic.gdx.math.MathUtils;

public class AngleUtils {
    static {
        toRadians(90);
        toRadians(180);
        toRadians(270);
        toRadians(360);
    }

    public static float toRadians(float degrees) {
        return degrees * MathUtils.PI / 180;
    }
}
