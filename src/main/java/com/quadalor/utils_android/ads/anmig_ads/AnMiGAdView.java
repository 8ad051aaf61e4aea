/*
 * Shows a single ad image with an install button, inflated from a layout and filled in by
 * AdFetcher. The view hides itself as soon as it is built and becomes visible only when an image
 * and a link arrive. When no ad is found it stays hidden and takes no space.
 */
package com.quadalor.utils_android.ads.anmig_ads;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.quadalor.car_wallpapers_bmw_2.R;

/**
 * View for in-app ads with automatic parsing for ads
 */
public class AnMiGAdView extends LinearLayout
{
    private AppCompatButton installButton;
    private AppCompatImageView adImageView;

    public AnMiGAdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(final Context context, AttributeSet attrs)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_anmig_ad, this, true);

        installButton = findViewById(R.id.anmig_ad_btn_install);
        adImageView = findViewById(R.id.anmig_ad_image);

        // Hidden first so that nothing shows and no layout space is used while the fetch is
        // pending, or if it ends with no ad.
        setVisibility(GONE);

        new AdFetcher(context, new AdFetcher.AdListener()
        {
            @Override
            public void onNoAd()
            {
            }

            @Override
            public void onAdLoaded(Bitmap image, final String link)
            {
                // Runs on the main thread, because AdFetcher calls it from the tasks'
                // onPostExecute, so touching the views here is allowed.
                setVisibility(VISIBLE);
                adImageView.setImageBitmap(image);

                // Tapping the button opens the ad link with a view intent, which the system routes
                // to an app that handles that URI.
                installButton.setOnClickListener(v ->
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    context.startActivity(intent);
                });
            }
        });
    }
}
