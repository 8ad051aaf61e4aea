/*
 * Static accessors for ad and policy settings, each read from string or string-array resources
 * through the given Context, plus a constant switch for test-device consent behaviour.
 */
package app.consent;

import android.content.Context;

import com.quadalor.car_wallpapers_bmw_2.R;

public class AdConfig {

    public static  boolean isTestDevice() {
        // when true, consent requests are made as if the device were in the EEA
        return false;
    }

    public static  String getPoliciesIndexUrl(Context context) {
        return context.getString(R.string.policies_index_url);
    }

    public static  String getPolicyUrl(Context context) {
        return context.getString(R.string.policy_url);
    }

    /**
     * ConsentManager falls back to this array whenever no policy was fetched or no publisher ids
     * were saved.
     */
    public static  String[] getPublisherIds(Context context) {
        return context.getResources().getStringArray(R.array.publisher_ids);
    }

    public static  String getAdmobAppId(Context context) {
        return context.getString(R.string.admob_app_id);
    }

    public static  String getInterstitialAdUnitId(Context context) {
        return context.getString(R.string.interstitial_ad_unit_id);
    }

}
