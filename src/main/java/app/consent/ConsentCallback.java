package app.consent;

/**
 * Callback passed to ConsentManager
 * Action should be done whenever consent form is finished
 */
public interface ConsentCallback {
    /**
     * Called after the consent form closes, whatever the chosen status.
     */
    void onConsentFinished();
}
