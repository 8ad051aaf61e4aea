// Stand-in for the Google Mobile Ads SDK class (not the real SDK): no network and no ad UI.
// loadAd marks the ad loaded on the main looper (asynchronously, as the real one loads), and
// show() "shows" it once by calling onAdClosed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** Kept for the API shape; nothing is fetched, so the unit id is not used. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false; // an interstitial shows once
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
