// Stand-in for the Google Mobile Ads SDK class (not the real SDK): initialize does nothing here.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
