/*
 * Chains the two async tasks for one ad. The constructor starts AdConfigTask for the context's
 * package name, and when that yields an entry, ImageLoadTask downloads the entry's image. The
 * listener gets onAdLoaded with the bitmap and link only when both steps succeed, and onNoAd
 * otherwise.
 */
package com.quadalor.utils_android.ads.anmig_ads;

import android.content.Context;
import android.graphics.Bitmap;

public class AdFetcher
{
    public interface AdListener
    {
        void onNoAd();

        void onAdLoaded(Bitmap image, String link);
    }

    public AdFetcher(final Context context, final AdListener listener)
    {
        new AdConfigTask(context.getPackageName(), config ->
        {
            if (config != null)
            {
                new ImageLoadTask(bitmap ->
                {
                    if (bitmap != null)
                    {
                        listener.onAdLoaded(bitmap, config.getLink());
                    }
                    else
                    {
                        listener.onNoAd();
                    }
                }).execute(config.getImageUrl());
            }
            else
            {
                listener.onNoAd();
            }
        }).execute();
    }
}
