// Stand-in for the Google Consent SDK class (not the real SDK): keeps the consent status last
// chosen on this device in a SharedPreferences file of its own and answers it on the main looper.
// No location service is asked, so the location is always unknown (treated as maybe in the EEA).
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {

    private static final String PREFS_NAME = "consent_stand_in";
    private static final String KEY_STATUS = "consent_status";

    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** All state lives in SharedPreferences, so every instance for the app sees the same. */
    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    /** Ignored: the location is unknown whatever geography is pretended. */
    public void setDebugGeography(DebugGeography debugGeography) {
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    /**
     * Fails only on a null or empty id list; the real SDK also queries a server and can fail on
     * network errors.
     */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        final boolean noPublisherIds = publisherIds == null || publisherIds.length == 0;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noPublisherIds) {
                listener.onFailedToUpdateConsentInfo("No publisher ids given");
            } else {
                listener.onConsentInfoUpdated(ConsentStatus.valueOf(
                        preferences.getString(KEY_STATUS, ConsentStatus.UNKNOWN.name())));
            }
        });
    }

    /** Stores the user's choice; called by ConsentForm. */
    void setConsentStatus(ConsentStatus status) {
        preferences.edit().putString(KEY_STATUS, status.name()).apply();
    }
}
