/*
 * Kinds of animated property; TweenChain passes ALPHA when creating its alpha tween.
 */
package game.tween;

public enum TweenType {
    MOVE,
    SCALE,
    ALPHA,
    ROTATION
}
