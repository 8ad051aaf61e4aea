// Stand-in for the AdMob mediation adapter class (not the real SDK): empty, used only as the key
// of an ad request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
