/*
 * Process-wide singleton that decides, once per session, which ads the user has agreed to and
 * starts ads to match. The first ensureConsent call fetches the remote policy in the background,
 * saves it, and asks the consent SDK for the user's status. When the location is known to be
 * outside the EEA, ads start personalized; otherwise a known status picks the ad type and an
 * unknown one shows the consent form. Later calls show the form while a choice is pending or go
 * straight to the interstitial flow. The policy and revoke-button flag persist in shared
 * preferences for the form and revoke path.
 */
package app.consent;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;

import java.net.MalformedURLException;
import java.net.URL;

public class ConsentManager {

    //region Fields

    private boolean needsForm = false;
    /**
     * Kept so the loaded listener can show the form built by the latest showConsentForm call.
     */
    private ConsentForm consentForm;
    /**
     * True only after a consent status update succeeded; while false, each ensureConsent starts a
     * new policy fetch.
     */
    private boolean initialized = false;
    private AdManager adManager;
    /**
     * Set by each ensureConsent call, so only the most recent caller's callback runs when a form
     * closes.
     */
    private ConsentCallback formCallback;

    //endregion

    //region Helper methods

    private PolicyInfo defaultPolicy(Context context) {
        // policy used when none was fetched or saved
        PolicyInfo defaultPolicy = new PolicyInfo();
        defaultPolicy.setPolicyUrl(AdConfig.getPolicyUrl(context));
        defaultPolicy.setUseGoogleConsent(true);
        defaultPolicy.setConsentOptions(ConsentOption.BOTH_ADS);
        defaultPolicy.setPublisherIds(AdConfig.getPublisherIds(context));
        return defaultPolicy;
    }


    //endregion

    //region Singleton pattern

    private static ConsentManager instance;

    private ConsentManager() {
        adManager = new AdManager();
    }

    /**
     * Created lazily on the first call; the single instance owns the one AdManager, so ad state is
     * shared by every activity using it.
     */
    public static ConsentManager getInstance() {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    //endregion


    public void ensureConsent(Context context, boolean requestAd, AdClosedListener adClosedListener, ConsentCallback consentCallback) {
        formCallback = consentCallback;
        if (AdConfig.isTestDevice()) {
            ConsentInformation.getInstance(context).setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
        }
        if (!initialized)
        // policy was not fetched during this session so fetch it
        {
            // On this path requestAd and adClosedListener are not used; ads start when the status
            // update arrives, and the callback only runs if a form is shown and closed.
            PolicyFetchTask policyFetchTask = new PolicyFetchTask(context.getPackageName(),
                    AdConfig.getPoliciesIndexUrl(context),
                    (policyInfo -> applyPolicy(context, policyInfo)));
            policyFetchTask.execute();
        } else {
            if (needsForm) {
                // consent status is still unknown, ask the user for personalization
                showConsentForm(context);
            } else {
                if (requestAd) {
                    // in case consent is requested just before showing interstitial ad
                    adManager.showInterstitial(context, adClosedListener);
                }
            }
        }
    }

    /**
     * Reads the flag stored by saveShowRevokeButton; before any consent status has arrived it is
     * false, so the button stays hidden.
     */
    public boolean shouldShowRevokeButton(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("policy_prefferences", Context.MODE_PRIVATE);
        return preferences.getBoolean("show_revoke_button", false);
    }

    public void revokeConsent(Context context) {
        // Re-fetches the policy so the form reflects the newest one; a failed fetch still shows
        // the form, built from the saved or default policy.
        PolicyFetchTask policyFetchTask = new PolicyFetchTask(context.getPackageName(),
                AdConfig.getPoliciesIndexUrl(context),
                (policyInfo -> saveAndShowForm(context, policyInfo)));
        policyFetchTask.execute();
    }

    //region 'Ad consent' Helper methods

    private PolicyInfo loadSavedPolicy(Context context) {
        // Returns null when no policy url was ever saved; a missing option falls back to BOTH_ADS
        // and missing ids to the resource array.
        PolicyInfo savedPolicy = new PolicyInfo();
        SharedPreferences preferences = context.getSharedPreferences("policy_prefferences", Context.MODE_PRIVATE);
        String policyUrl = preferences.getString("policy_url", null);
        if (policyUrl == null) {
            return null;
        }

        savedPolicy.setPolicyUrl(policyUrl);
        savedPolicy.setUseGoogleConsent(preferences.getBoolean("use_google_consent", true));
        String savedConsentOption = preferences.getString("consent_options", null);
        savedPolicy.setConsentOptions(savedConsentOption == null ? ConsentOption.BOTH_ADS : ConsentOptionMapper.fromName(savedConsentOption));
        String savedPublisherIds = preferences.getString("publisher_ids", null);
        if (savedPublisherIds == null) {
            savedPolicy.setPublisherIds(AdConfig.getPublisherIds(context));
        } else {
            savedPolicy.setPublisherIdsFromString(savedPublisherIds);
        }
        return savedPolicy;
    }

    /**
     * A fetched policy is persisted for later form use, while a failed fetch uses the resource
     * defaults without saving them.
     */
    private void applyPolicy(Context context, PolicyInfo policyInfo) {
        if (policyInfo != null) {
            savePolicy(context, policyInfo);
        } else {
            policyInfo = defaultPolicy(context);
        }
        requestConsentStatus(context, policyInfo);
    }

    private void saveAndShowForm(Context context, PolicyInfo policyInfo) {
        if (policyInfo != null) {
            savePolicy(context, policyInfo);
        }
        showConsentForm(context);
    }

    private void requestConsentStatus(Context context, PolicyInfo policyInfo) {
        ConsentInfoUpdateListener consentListener = new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // Success marks the session initialized before branching, so later ensureConsent
                // calls skip the fetch.
                ConsentManager.this.initialized = true;
                ConsentManager.this.needsForm = false;
                // When the location is known to be outside the EEA no choice is needed:
                // personalized ads start and the revoke button is hidden.
                if (!ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown()) {
                    saveShowRevokeButton(context, false);
                    adManager.initAds(context, false);
                } else {
                    switch (consentStatus) {
                        case UNKNOWN:
                            // user has not made a choice yet
                            needsForm = true;
                            showConsentForm(context);
                            break;
                        case NON_PERSONALIZED:
                            saveShowRevokeButton(context, true);
                            adManager.initAds(context, true);
                            break;
                        case PERSONALIZED:
                            saveShowRevokeButton(context, true);
                            adManager.initAds(context, false);
                            break;
                        default:
                            break;// do nothing
                    }
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // Leaving initialized false makes the next ensureConsent call fetch the policy and
                // retry the status request.
                ConsentManager.this.initialized = false;
                ConsentManager.this.needsForm = false;
            }
        };
        ConsentInformation consentInfo = ConsentInformation.getInstance(context);
        // The publisher ids come from the fetched policy or, if the fetch failed, the resource
        // array.
        consentInfo.requestConsentInfoUpdate(policyInfo.getPublisherIds(), consentListener);
    }

    private void savePolicy(Context context, PolicyInfo policyInfo) {
        SharedPreferences preferences = context.getSharedPreferences("policy_prefferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("policy_url", policyInfo.getPolicyUrl());
        editor.putBoolean("use_google_consent", policyInfo.isUseGoogleConsent());
        editor.putString("consent_options", ConsentOptionMapper.toName(policyInfo.getConsentOptions()));
        // Ids are stored joined by semicolons, the form loadSavedPolicy splits back with
        // setPublisherIdsFromString.
        editor.putString("publisher_ids", policyInfo.getPublisherIdsJoined());
        editor.apply();
    }

    private void saveShowRevokeButton(Context context, Boolean option) {
        SharedPreferences preferences = context.getSharedPreferences("policy_prefferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("show_revoke_button", option);
        editor.apply();
    }

    /**
     * Shows the consent form configured by the saved or default policy
     */
    private void showConsentForm(Context context) {
        // Reads the policy back from preferences, where applyPolicy and saveAndShowForm store any
        // fetched one, falling back to resource defaults when nothing was saved.
        PolicyInfo savedPolicy = loadSavedPolicy(context);
        if (savedPolicy == null) {
            savedPolicy = defaultPolicy(context);
        }
        URL privacyUrl;
        try {
            privacyUrl = new URL(savedPolicy.getPolicyUrl());
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // A policy url that does not parse ends here: no form loads, so needsForm and
            // formCallback stay untouched.
            return;
        }
        ConsentForm.Builder builder = new ConsentForm.Builder(context, privacyUrl);
        ConsentFormListener consentFormListener = new ConsentFormListener() {
            @Override
            public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                // Any close clears the pending-form flag; an ad-free or unknown result starts no
                // ads but formCallback still runs.
                ConsentManager.this.needsForm = false;
                switch (consentStatus) {
                    case PERSONALIZED:
                        saveShowRevokeButton(context, true);
                        adManager.initAds(context, false);
                        break;
                    case NON_PERSONALIZED:
                        saveShowRevokeButton(context, true);
                        adManager.initAds(context, true);
                        break;
                    default:
                        break;// do nothing
                }
                if (formCallback != null) {
                    formCallback.onConsentFinished();
                }
            }

            @Override
            public void onConsentFormError(String errorDescription) {
            }

            @Override
            public void onConsentFormLoaded() {
                try {
                    // Loading is asynchronous, so the form is shown only from this callback, using
                    // the field set at the end of showConsentForm.
                    consentForm.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onConsentFormOpened() {
                // do nothing
            }
        };

        builder.withListener(consentFormListener);
        // Each policy option adds the matching choices to the form; for example
        // ONLY_PERSONALIZED_AND_ADD_FREE offers personalized ads and an ad-free choice but not
        // non-personalized ads.
        switch (savedPolicy.getConsentOptions()) {
            case ONLY_PERSONALIZED_ADS:
                builder.withPersonalizedAdsOption();
                break;
            case ONLY_NON_PERSONALIZED_ADS:
                builder.withNonPersonalizedAdsOption();
                break;
            case BOTH_ADS:
                builder.withPersonalizedAdsOption();
                builder.withNonPersonalizedAdsOption();
                break;
            case ONLY_PERSONALIZED_AND_ADD_FREE:
                builder.withPersonalizedAdsOption();
                builder.withAdFreeOption();
                break;
            case BOTH_AND_ADD_FREE:
                builder.withPersonalizedAdsOption();
                // falls through to add the remaining options
            case ONLY_NON_PERSONALIZED_AND_ADD_FREE:
                builder.withNonPersonalizedAdsOption();
                builder.withAdFreeOption();
                break;

        }
        // Stored before load so onConsentFormLoaded can reach this instance.
        consentForm = builder.build();
        consentForm.load();
    }


    //endregion

}
