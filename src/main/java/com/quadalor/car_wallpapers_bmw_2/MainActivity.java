/*
 * Main launcher screen built on BaseConsentActivity. ButterKnife wires its four click handlers in
 * onCreate and releases them in onDestroy. The settings screen and the live wallpaper chooser both
 * start with request code 12345, and returning from either asks for consent again through
 * requestConsent(null). The back button shows a rating dialog once, tracked by the IS_RATED
 * preference, before it lets the activity close.
 */
package com.quadalor.car_wallpapers_bmw_2;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.consent.BaseConsentActivity;
import app.intent.IntentUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

public class MainActivity extends BaseConsentActivity {

    private Unbinder unbinder;


    /**
     * API 21 (Lollipop) and later get the Material alert dialog theme; older versions use the
     * default builder.
     */
    private void showRateDialog() {
        AlertDialog.Builder alertDialogBuilder =
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                        new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert) :
                        new AlertDialog.Builder(this));

        alertDialogBuilder
                .setTitle(getString(R.string.title_rate_app))
                .setMessage(getString(R.string.ask_rate))
                .setPositiveButton(R.string.yes, (dialogInterface, i) -> onRateConfirmed(dialogInterface, i))
                .setNegativeButton(R.string.no, (dialogInterface, i) -> onRateDeclined(dialogInterface, i))
                .show();

        // do not ask again
        AppPreferences.getInstance(this).putBoolean(AppPreferences.IS_RATED, true, true);
    }

    private void onRateConfirmed(DialogInterface dialogInterface, int i) {
        IntentUtils.openUrl(this, getString(R.string.app_url));
        dialogInterface.cancel();
    }

    private void onRateDeclined(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        // Declining also closes the activity, which finishes the back press that opened the
        // dialog. Confirming opens app_url and leaves the activity open.
        finish();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getRevokeButtonId() {
        return R.id.main_btn_change_or_revoke_consent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12345 is the request code used by onSetWallpaperClick and onSettingsClick. Returning
        // from either screen, whatever the result code, runs the consent request again.
        if (requestCode == 12345)
            requestConsent(null);
    }

    @Override
    public void onBackPressed() {
        // ask for a rating before leaving, until the dialog was shown once
        if (!AppPreferences.getInstance(this).getBoolean(AppPreferences.IS_RATED)) {
            // IS_RATED is saved as soon as the dialog appears, so the next back press closes
            // normally even if the dialog was dismissed with no answer.
            showRateDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Unbinder kept here is the one onDestroy releases.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick
    protected void onMoreWallpapersClick() {
        IntentUtils.openUrl(this, getString(R.string.more_apps_url));
    }

    @OnClick
    protected void onRateAppClick() {
        IntentUtils.openUrl(this, getString(R.string.app_url));
    }

    @OnClick
    protected void onSetWallpaperClick() {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(this, AndroidLauncher.class));

        // The chooser opens with AndroidLauncher, this app's live wallpaper service, already
        // selected.
        startActivityForResult(intent, 12345);
    }

    @OnClick
    protected void onSettingsClick() {
        startActivityForResult(new Intent(this, SettingsActivity.class), 12345);
    }
}
