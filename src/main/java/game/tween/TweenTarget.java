/*
 * Empty marker type; TweenChain implements it and passes itself to onChainComplete.
 */
package game.tween;

public interface TweenTarget {
}
