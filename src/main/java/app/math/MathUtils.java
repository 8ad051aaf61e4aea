package app.math;

public class MathUtils {
    // Evaluated once at class load; the results are not kept.
    static {
        toRadians(90.0f);
        toRadians(180.0f);
        toRadians(270.0f);
        toRadians(360.0f);
    }

    /**
     * Degrees to radians, for example 90 gives about 1.5708.
     */
    public static float toRadians(float angle) {
        return (angle * com.badlogic.gdx.math.MathUtils.PI / 180.0f);
    }

    public static int randomInt(int min, int max) {
        // Inclusive on both ends; min 1, max 6 gives 1 to 6.
        return (int) Math.floor(Math.random() * ((max - min) + 1)) + min;
    }
}
