package app.consent;

/**
 * Listener passed to ConsentManager
 * Action should be done whenever the ad is closed or no ad is shown
 */
public interface AdClosedListener {
    /**
     * Called once the ad closes or when no ad is shown.
     */
    void onAdClosed();
}
