// Stand-in for the Google Mobile Ads SDK class (not the real SDK): an ad request; nothing is
// fetched, so the network extras it is built with are not kept.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {

    public static final class Builder {

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
