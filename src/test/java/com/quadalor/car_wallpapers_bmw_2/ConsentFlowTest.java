/*
 * Drives MainActivity's consent flow against policy indexes served at INDEX through TestWeb. Each
 * step serves an index, starts the activity or clicks revoke, answers the form through choose, and
 * then reads ConsentManager's private ad manager by reflection to see which ad mode the choice
 * set. Serving a new index just before a revoke click shows that the form is built from a fresh
 * fetch, and TestWeb.reset shows what the form falls back to when the fetch fails.
 */
package com.quadalor.car_wallpapers_bmw_2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

import app.consent.ConsentManager;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Policy fetch, consent form, revoke, and the interstitial on return from the settings or the chooser. */
@RunWith(RobolectricTestRunner.class)
public class ConsentFlowTest extends MainActivityRun {
    static final String INDEX = "https://policies.example/index.xml";
    static final String PERSONALIZED = "Personalized ads", NON_PERSONALIZED = "Non-personalized ads";

    /** An index listing another app before this one; the first attribute of each tag is what counts. */
    static String index(String policyUrl, String option) {
        // The other app's entry comes first, so a lookup that ignored the package would get
        // other.html and BOTH_ADS and fail the checks on this app's URL and options.
        return "<apps><app package=\"other.app\"><policy url=\"https://policies.example/other.html\""
                + " useGoogleConsent=\"true\" consentOptionName=\"BOTH_ADS\" publisherIds=\"pub-9\"/></app>"
                + "<app package=\"" + PKG + "\"><policy url=\"" + policyUrl + "\" useGoogleConsent=\"true\""
                + " consentOptionName=\"" + option + "\" publisherIds=\"pub-1;pub-2\"/></app></apps>";
    }

    @Test
    public void fetchedPolicyFormChoiceRevokeAndInterstitialOnReturn() throws Exception {
        TestWeb.serve(INDEX, index("https://policies.example/a.html", "BOTH_ADS"));
        MainActivity activity = start();
        SharedPreferences saved = activity.getSharedPreferences("policy_prefferences", 0);
        assertEquals("https://policies.example/a.html", saved.getString("policy_url", null));
        assertEquals("pub-1;pub-2", saved.getString("publisher_ids", null));
        View revoke = activity.findViewById(R.id.main_btn_change_or_revoke_consent);
        // The revoke button stays hidden until a choice has been made.
        assertEquals(View.GONE, revoke.getVisibility());

        // With BOTH_ADS the form lists both ad kinds; item 1 is the non-personalized one, which
        // the ad manager records as nonPersonalized true.
        choose("https://policies.example/a.html", 1, PERSONALIZED, NON_PERSONALIZED);
        Object ads = get(ConsentManager.getInstance(), "adManager");
        assertEquals(true, get(ads, "nonPersonalized"));
        assertEquals(View.VISIBLE, revoke.getVisibility());

        // Served before the click so revoking fetches again; ONLY_PERSONALIZED_AND_ADD_FREE offers
        // personalized ads or ad-free, and item 0 sets nonPersonalized back to false.
        TestWeb.serve(INDEX, index("https://policies.example/b.html", "ONLY_PERSONALIZED_AND_ADD_FREE"));
        revoke.performClick();
        idle();
        choose("https://policies.example/b.html", 0, PERSONALIZED, "Ad-free");
        assertEquals(false, get(ads, "nonPersonalized"));

        // Opening the settings leaves an interstitial loaded; after the RESULT_OK return it is no
        // longer loaded and a different InterstitialAd object has taken its place.
        click(activity, R.id.main_btn_settings);
        InterstitialAd loaded = (InterstitialAd) get(ads, "interstitialAd");
        assertTrue(loaded.isLoaded());
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, null);
        idle();
        assertFalse(loaded.isLoaded());
        assertNotSame(loaded, get(ads, "interstitialAd"));

        Fresh.singletons(); // next launch: the stored choice, no form
        MainActivity later = start();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        View laterRevoke = later.findViewById(R.id.main_btn_change_or_revoke_consent);
        assertEquals(View.VISIBLE, laterRevoke.getVisibility());
        // The fresh ConsentManager reads back the personalized choice made at the revoke, not the
        // earlier non-personalized one.
        assertEquals(false, get(get(ConsentManager.getInstance(), "adManager"), "nonPersonalized"));
    }

    @Test
    public void badPolicyXmlUsesTheDefaultPolicyAndAFailedFetchTheSavedOne() throws Exception {
        // The index breaks off inside an attribute, so parsing fails: no policy_url is saved and
        // the form links the app's own R.string.policy_url.
        TestWeb.serve(INDEX, "<apps><app package=\"" + PKG + "\"><policy url=\"https://policies.example/x");
        MainActivity activity = start();
        assertNull(activity.getSharedPreferences("policy_prefferences", 0).getString("policy_url", null));
        choose(activity.getString(R.string.policy_url), 0, PERSONALIZED, NON_PERSONALIZED);

        View revoke = activity.findViewById(R.id.main_btn_change_or_revoke_consent);
        // ONLY_NON_PERSONALIZED_ADS leaves a single option in the form.
        TestWeb.serve(INDEX, index("https://policies.example/b.html", "ONLY_NON_PERSONALIZED_ADS"));
        revoke.performClick();
        idle();
        choose("https://policies.example/b.html", 0, NON_PERSONALIZED);

        // With nothing served the fetch fails, yet the form still links b.html, the URL saved by
        // the previous successful fetch.
        TestWeb.reset();
        revoke.performClick();
        idle();
        choose("https://policies.example/b.html", 0, NON_PERSONALIZED);
    }

    /** Checks the showing consent form's policy link and options, then picks one. */
    private static void choose(String policyUrl, int which, String... options) {
        // Only the latest dialog is checked, so the step before must have opened the form; the
        // idle after the click lets the dismissal and its follow-up work run before the final
        // check.
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        assertTrue(shadowOf(form).getTitle().toString().contains(policyUrl));
        assertArrayEquals(options, shadowOf(form).getItems());
        shadowOf(form).clickOnItem(which);
        idle();
        assertFalse(form.isShowing());
    }
}
