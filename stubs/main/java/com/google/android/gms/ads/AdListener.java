// Stand-in for the Google Mobile Ads SDK class (not the real SDK): ad event callbacks, all empty
// by default.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
