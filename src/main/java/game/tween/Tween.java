/*
 * Moves a pair of values from a start point to an end point over a duration, shaped by a libGDX
 * Interpolation. It starts inactive; after activate, each update advances elapsed time by the
 * frame delta, or by a fixed step when not time based, and sets x and y from the interpolated
 * fraction. The finished flag is set only from outside, letting a caller report completion once.
 */
package game.tween;

import com.badlogic.gdx.math.Interpolation;

public class Tween {
    private float deltaX;
    private float deltaY;
    private float duration;
    private float elapsed;
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    private boolean finished = false;
    private boolean active;
    private float x;
    private float y;
    private Interpolation interpolation;
    private boolean timeBased = true;
    // Fixed step added per update when not time based.
    private float timeStep = 0.02f;

    /**
     * Ends with reset, so the tween starts inactive at its start values with its deltas computed.
     */
    Tween(TweenType targetType, float duration, float fromX, float fromY, float toX, float toY, Interpolation interpolation) {
        this.duration = duration;
        this.startX = fromX;
        this.startY = fromY;
        this.endX = toX;
        this.endY = toY;
        this.interpolation = interpolation;
        prepare();
        reset();
    }

    private void prepare() {
    }

    private boolean isLocked() {
        return false;
    }

    /**
     * Returns true while still moving and false when inactive or ended, so an ended tween keeps
     * returning false. Example: start 0, end 100, duration 0.5, linear: elapsed 0.25 gives x 50;
     * elapsed 0.5 gives fraction 1, snapping x to exactly 100 and deactivating.
     */
    boolean update(float delta) {
        if (!isActive()) {
            return false;
        }
        if (isTimeBased()) {
            this.elapsed += delta;
        } else {
            this.elapsed += this.timeStep;
        }
        float percent = this.elapsed / this.duration;
        // A zero duration with positive elapsed time yields infinity here, so the tween jumps
        // straight to its end.
        if (percent >= 1.0f) {
            this.x = this.endX;
            this.y = this.endY;
            this.active = false;
            return false;
        }
        percent = this.interpolation.apply(percent);
        this.x = this.startX + (this.deltaX * percent);
        this.y = this.startY + (this.deltaY * percent);
        return true;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public float getStartX() {
        return this.startX;
    }

    public float getStartY() {
        return this.startY;
    }

    public boolean isTimeBased() {
        return this.timeBased;
    }

    public boolean isFinished() {
        return this.finished;
    }

    public boolean isActive() {
        return this.active;
    }

    void activate() {
        this.active = true;
    }

    /**
     * deltaX and deltaY are derived only here, so new start or end values from the setters take
     * effect after the next reset.
     */
    void reset() {
        this.active = false;
        this.finished = false;
        this.elapsed = 0.0f;
        this.deltaX = this.endX - this.startX;
        this.deltaY = this.endY - this.startY;
        this.x = this.startX;
        this.y = this.startY;
    }

    public void setDuration(float duration) {
        if (!isLocked()) {
            this.duration = duration;
            prepare();
        }
    }

    public void setStartX(float startX) {
        if (!isLocked()) {
            this.startX = startX;
        }
    }

    public void setInterpolation(Interpolation interpolation) {
        if (!isLocked()) {
            this.interpolation = interpolation;
        }
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setEndX(float endX) {
        if (!isLocked()) {
            this.endX = endX;
        }
    }
}
