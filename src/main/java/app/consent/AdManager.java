/*
 * Loads and shows one interstitial ad at a time. initAds must run first: it initializes the ads
 * SDK and starts a load, personalized or not. showInterstitial then either shows the loaded ad or
 * calls the given listener at once. Closing the ad resets the counter, reloads and calls the
 * listener, while the load callbacks record a failure that the next show call reads.
 */
package app.consent;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdManager {

    //region Fields
    private InterstitialAd interstitialAd;
    private boolean nonPersonalized = true;
    private boolean loadFailed = false;
    private AdClosedListener closeListener;
    /**
     * Counts show requests since the last init or close; an ad is shown only once it exceeds
     * showInterval.
     */
    private int loadCount;
    private int showInterval = 1;

    //endregion

    //region Constructor

    public AdManager() {
    }

    //endregion


    public void initAds(Context context, boolean nonPersonalized) {
        MobileAds.initialize(context, AdConfig.getAdmobAppId(context));
        loadCount = 1;
        loadAd(context, nonPersonalized);
    }


    //region Private methods

    private void loadAd(final Context context, final boolean nonPersonalized) {
        // Remembered so a reload after a failure reuses the same personalization choice.
        this.nonPersonalized = nonPersonalized;
        AdRequest adRequest;

        if (nonPersonalized) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder builder = new AdRequest.Builder();
            adRequest = builder.addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        // Each load builds a fresh InterstitialAd, replacing the one shown or failed before.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(AdConfig.getInterstitialAdUnitId(context));
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                loadCount = 1;
                loadAd(context, nonPersonalized);
                if (closeListener != null) {
                    closeListener.onAdClosed();
                }
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                loadFailed = true;
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                loadFailed = false;
                super.onAdLoaded();
            }
        });

    }

    //endregion


    public void showInterstitial(Context context, AdClosedListener adClosedListener) {
        // Example with showInterval 1: after initAds loadCount is 1, this makes it 2, and 2 > 1
        // shows a loaded ad. Called before initAds, loadCount goes from 0 to 1 and only the
        // listener runs.
        ++this.loadCount;
        if (loadFailed) {
            // This path starts a new load and returns without showing an ad or calling the
            // listener.
            loadFailed = false;
            loadAd(context, nonPersonalized);
        } else {

            this.closeListener = adClosedListener;
            if (this.loadCount > showInterval) {
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    if (closeListener != null) {
                        closeListener.onAdClosed();
                    }
                }
            } else {
                if (adClosedListener != null) {
                    adClosedListener.onAdClosed();
                }
            }
        }
    }


}
