/*
 * Base activity that checks ad consent on creation and keeps a revoke button in step with a stored
 * flag. Subclasses supply the layout and the button id, and requestConsent lets them route an
 * interstitial request through the consent check.
 */
package app.consent;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseConsentActivity extends AppCompatActivity {

    //region Layout events

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // check for consent on create, if is needed show form ask for personalization acceptance
        ConsentManager.getInstance().ensureConsent(this, false, null, () -> checkPolicyOnCreate());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // check if revoke button should be visible and update it
        updateRevokeButtonVisibility();
    }


    //endregion


    //region Helper methods

    protected void requestConsent(AdClosedListener adClosedListener) {
        // Passes requestAd true, so when consent is already settled the interstitial flow runs and
        // calls adClosedListener.
        ConsentManager.getInstance().ensureConsent(this, true, adClosedListener, () -> checkPolicyOnResume());
    }

    //endregion


    private void checkPolicyOnCreate() {
        // Runs only as the form callback after the consent form closes; any exception from the
        // update, such as from a missing view, is discarded.
        try {
            updateRevokeButtonVisibility();
        } catch (Exception e) {
        }
    }

    private void onRevokeClicked(View view) {
        ConsentManager.getInstance().revokeConsent(BaseConsentActivity.this);
    }

    private void checkPolicyOnResume() {
        try {
            updateRevokeButtonVisibility();
        } catch (Exception e) {
        }
    }

    private void updateRevokeButtonVisibility() {
        // The id must name a view in the layout from getLayoutResId, otherwise the calls below act
        // on null.
        View revokeButton = findViewById(getRevokeButtonId());
        if (ConsentManager.getInstance().shouldShowRevokeButton(this)) {
            revokeButton.setVisibility(View.VISIBLE);
            revokeButton.setOnClickListener(v -> onRevokeClicked(v));
        } else {
            revokeButton.setVisibility(View.GONE);
        }
    }

    protected abstract int getRevokeButtonId();

    protected abstract int getLayoutResId();


}
