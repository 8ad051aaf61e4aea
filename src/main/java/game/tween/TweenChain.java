/*
 * Animates a scene2d Actor by running tweens for position, scale, alpha and rotation side by side
 * and copying their values onto the actor on every update while running. start activates each
 * present tween, and reset puts them and the actor back at their start values. completedCount
 * holds how many tweens were created; when that many report ended in one update, the chain either
 * restarts or stops and tells the listener.
 */
package game.tween;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class TweenChain implements TweenTarget {
    private Tween alphaTween;
    /**
     * Incremented only when a tween is created, never when an existing one is reused.
     */
    private int completedCount;
    private boolean looping = false;
    private Tween moveTween;
    private boolean running;
    private Tween rotationTween;
    private Tween scaleTween;
    private TweenListener listener;
    private Actor target;

    public TweenChain(Actor target, TweenListener listener) {
        this.target = target;
        this.listener = listener;
        this.completedCount = 0;
        reset();
    }

    /**
     * Must be called each frame and does nothing until start. With no tweens added, completedCount
     * is 0, so the first running update completes the chain at once.
     */
    public void update(float delta) {
        int atEnd = 0;
        if (isRunning()) {
            if (moveTween != null) {
                if (!moveTween.update(delta)) {
                    atEnd++;
                    // Reports an ended tween once: the finished flag is set only when a listener
                    // exists, and on later frames, where update keeps returning false, the
                    // callback is skipped.
                    if (!(moveTween.isFinished() || listener == null)) {
                        moveTween.setFinished(true);
                        listener.onTweenFinished(moveTween);
                    }
                }
                // Runs even after the tween ended, holding the actor at the snapped end values.
                target.setX(moveTween.getX());
                target.setY(moveTween.getY());
            }
            if (scaleTween != null) {
                if (!scaleTween.update(delta)) {
                    atEnd++;
                    if (!(scaleTween.isFinished() || listener == null)) {
                        scaleTween.setFinished(true);
                        listener.onTweenFinished(scaleTween);
                    }
                }
                target.setScaleX(scaleTween.getX());
                target.setScaleY(scaleTween.getY());
            }
            if (alphaTween != null) {
                if (!alphaTween.update(delta)) {
                    atEnd++;
                    if (!(alphaTween.isFinished() || listener == null)) {
                        alphaTween.setFinished(true);
                        listener.onTweenFinished(alphaTween);
                    }
                }
                target.getColor().a = alphaTween.getX();
            }
            if (rotationTween != null) {
                if (!rotationTween.update(delta)) {
                    atEnd++;
                    if (!(rotationTween.isFinished() || listener == null)) {
                        rotationTween.setFinished(true);
                        listener.onTweenFinished(rotationTween);
                    }
                }
                target.setRotation(rotationTween.getX());
            }
            // All tweens have ended: restart when looping, otherwise finish the chain.
            if (atEnd == completedCount) {
                // reset then start moves the actor back to its start values and returns before
                // stop, so onChainComplete is not called while looping.
                if (looping) {
                    reset();
                    start();
                    return;
                }
                stop();
                if (listener != null) {
                    listener.onChainComplete(this);
                }
            }
        }
    }

    public void addAlphaTween(float duration, float from, float to, Interpolation interpolation) {
        // The reused tween gets the new start and end values into its deltas only after the next
        // reset.
        if (alphaTween != null) {
            alphaTween.setDuration(duration);
            alphaTween.setStartX(from);
            alphaTween.setEndX(to);
            alphaTween.setInterpolation(interpolation);
            return;
        }
        // Alpha is kept as the x coordinate with y fixed at 0, which update and reset read back
        // through getX and getStartX.
        alphaTween = new Tween(TweenType.ALPHA, duration, from, 0.0f, to, 0.0f, interpolation);
        completedCount++;
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        running = true;
        if (moveTween != null) {
            moveTween.activate();
        }
        if (scaleTween != null) {
            scaleTween.activate();
        }
        if (alphaTween != null) {
            alphaTween.activate();
        }
        if (rotationTween != null) {
            rotationTween.activate();
        }
    }

    /**
     * Also clears each tween's finished flag, so listeners are told again on the next pass.
     */
    public void reset() {
        running = false;
        if (moveTween != null) {
            moveTween.reset();
            target.setX(moveTween.getStartX());
            target.setY(moveTween.getStartY());
        }
        if (scaleTween != null) {
            scaleTween.reset();
            target.setScaleX(scaleTween.getStartX());
            target.setScaleY(scaleTween.getStartY());
        }
        if (alphaTween != null) {
            alphaTween.reset();
            target.getColor().a = alphaTween.getStartX();
        }
        if (rotationTween != null) {
            rotationTween.reset();
            target.setRotation(rotationTween.getStartX());
        }
    }

    /**
     * Leaves tweens and actor where they are; update ignores the chain until start.
     */
    public void stop() {
        running = false;
    }
}
