/*
 * Downloads an XML ad index on a background thread and picks one ad for the current app.
 * doInBackground opens the fixed index address and walks its tags with a pull parser. It collects
 * the ad entries listed under the app tag whose first attribute equals the package name passed to
 * the constructor, then returns one of them at random. onPostExecute hands that entry to the
 * callback on the main thread, or hands it null when nothing matched or any step failed.
 */
package com.quadalor.utils_android.ads.anmig_ads;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import app.math.MathUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Async task which parses a remote xml file with ads.
 * Picks a random ad listed under the app entry matching the package name.
 */
public class AdConfigTask extends AsyncTask<Void, Void, AdEntry>
{
    /**
     * Receives the chosen entry, or null, once the task finishes.
     */
    public interface AdConfigCallback
    {
        void onConfigLoaded(AdEntry config);
    }

    private final AdConfigCallback callback;
    private final String packageName;

    public AdConfigTask(String packageName, AdConfigCallback callback)
    {
        this.packageName = packageName;
        this.callback = callback;
    }

    /**
     * Returns the response stream, or null when opening the connection or its stream throws
     * IOException. doInBackground treats null as no ad.
     */
    private InputStream openStream(URL url)
    {
        URLConnection urlConnection;

        try
        {
            urlConnection = url.openConnection();
            return urlConnection.getInputStream();
        }
        catch (IOException e)
        {
        }

        return null;
    }

    @Override
    protected void onPreExecute()
    {

    }

    @Override
    protected AdEntry doInBackground(Void... voids)
    {
        try
        {
            URL url = new URL("https://downloads.example/ads/index.xml");

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(false);
            XmlPullParser parser = factory.newPullParser();

            InputStream inputStream = openStream(url);

            if (inputStream == null)
            {
                return null;
            }

            parser.setInput(inputStream, "UTF-8");
            int eventType = parser.getEventType();

            boolean found = false;
            ArrayList<AdEntry> validEntries = new ArrayList<>();

            // Attributes are read by position, not by name. For app the first attribute is the
            // package name; for ad the first is the image URL and the second the install link,
            // matching the AdEntry constructor order.
            while (eventType != XmlPullParser.END_DOCUMENT)
            {
                if (eventType == XmlPullParser.START_TAG)
                {
                    if (parser.getName().equals("app"))
                    {
                        // A second app tag after the match ends the scan. Only ad tags between the
                        // matching app tag and the next app tag are collected, and ad tags seen
                        // before the match are skipped.
                        if (found)
                        {
                            break;
                        }
                        else if (packageName.equals(parser.getAttributeValue(0)))
                        {
                            found = true;
                        }
                    }
                    else if (parser.getName().equals("ad"))
                    {
                        if (found)
                        {
                            validEntries.add(new AdEntry(
                                    parser.getAttributeValue(0),
                                    parser.getAttributeValue(1)));
                        }
                    }
                }

                eventType = parser.next();
            }

            if (validEntries.size() > 0)
            {
                // Picks an index with bounds 0 and size - 1; with three entries the bounds are 0
                // and 2.
                return validEntries.get(MathUtils.randomInt(0, validEntries.size() - 1));
            }
            else
            {
                return null;
            }
        }
        catch (XmlPullParserException | IOException exc)
        {
        }

        // Reached when the factory, the parser or reading the stream throws, so a malformed index
        // also yields no ad.
        return null;
    }

    @Override
    protected void onPostExecute(AdEntry config)
    {
        callback.onConfigLoaded(config);
    }
}
