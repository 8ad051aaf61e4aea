/*
 * Receives TweenChain callbacks for each ended tween and for non-looping chain completion.
 */
package game.tween;

public interface TweenListener {
    void onChainComplete(TweenTarget tweenTarget);

    void onTweenFinished(Tween tween);
}
