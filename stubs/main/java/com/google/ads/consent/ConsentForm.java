// Stand-in for the Google Consent SDK class (not the real SDK): instead of the vendor's web form it
// shows a plain AlertDialog listing the options the Builder was given, stores the choice through
// ConsentInformation and reports it to the listener.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;
import java.util.EnumSet;

public final class ConsentForm {

    private enum Option {
        PERSONALIZED("Personalized ads"),
        NON_PERSONALIZED("Non-personalized ads"),
        AD_FREE("Ad-free");

        final String label;

        Option(String label) {
            this.label = label;
        }
    }

    private final Context context;
    private final URL privacyUrl;
    private final ConsentFormListener listener;
    private final Option[] options;

    private ConsentForm(Builder builder) {
        context = builder.context;
        privacyUrl = builder.privacyUrl;
        listener = builder.listener;
        options = builder.options.toArray(new Option[0]);
    }

    /**
     * Always reports loaded on the next main-looper turn without fetching anything, so
     * onConsentFormError never fires here; the real SDK loads a web form, and that load can fail
     * with an error callback.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(listener::onConsentFormLoaded);
    }

    public void show() {
        listener.onConsentFormOpened();
        String[] labels = new String[options.length];
        for (int i = 0; i < options.length; i++) {
            labels[i] = options[i].label;
        }
        // An item click dismisses the dialog without cancelling it, so only one callback runs.
        new AlertDialog.Builder(context)
                .setTitle("Ads consent (privacy policy: " + privacyUrl + ")")
                .setItems(labels, (dialog, which) -> choose(options[which]))
                .setOnCancelListener(dialog ->
                        listener.onConsentFormClosed(ConsentStatus.UNKNOWN, false))
                .show();
    }

    private void choose(Option option) {
        ConsentStatus status = option == Option.PERSONALIZED ? ConsentStatus.PERSONALIZED
                : option == Option.NON_PERSONALIZED ? ConsentStatus.NON_PERSONALIZED
                : ConsentStatus.UNKNOWN;
        ConsentInformation.getInstance(context).setConsentStatus(status);
        listener.onConsentFormClosed(status, option == Option.AD_FREE);
    }

    public static final class Builder {

        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener = new ConsentFormListener() {
        };
        private final EnumSet<Option> options = EnumSet.noneOf(Option.class);

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            options.add(Option.PERSONALIZED);
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            options.add(Option.NON_PERSONALIZED);
            return this;
        }

        public Builder withAdFreeOption() {
            options.add(Option.AD_FREE);
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
