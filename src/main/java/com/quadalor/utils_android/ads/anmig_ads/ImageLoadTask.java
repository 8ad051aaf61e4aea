/*
 * Downloads and decodes one image off the main thread, then passes the bitmap to the callback on
 * the main thread. Only the first URL given to execute is used.
 */
package com.quadalor.utils_android.ads.anmig_ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

/**
 * Async task for loading bitmap from external source via url
 */
public class ImageLoadTask extends AsyncTask<String, Void, Bitmap>
{
    public interface BitmapCallback
    {
        void onBitmapLoaded(Bitmap bitmap);
    }

    private final BitmapCallback callback;

    public ImageLoadTask(BitmapCallback callback)
    {
        this.callback = callback;
    }

    @Override
    protected Bitmap doInBackground(String... urls)
    {
        String urlDisplay = urls[0];
        Bitmap bitmap = null;

        try
        {
            InputStream in = new URL(urlDisplay).openStream();
            // decodeStream returns null when the data is not a decodable image, and that null
            // reaches the callback as well.
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        }
        catch (Exception exc)
        {
            // Any failure, such as a malformed URL or a network error, is printed here and leaves
            // bitmap null for the callback.
            exc.printStackTrace();
        }

        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap)
    {
        callback.onBitmapLoaded(bitmap);
    }
}
