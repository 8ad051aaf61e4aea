/*
 * Background task that downloads an XML policy index and extracts the policy for one package.
 * doInBackground walks the XML events until it finds a policy element inside the app element whose
 * first attribute equals the package name, and builds a PolicyInfo from it. onPostExecute hands
 * that result, or null on any failure, to the listener on the main thread.
 */
package app.consent;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class PolicyFetchTask extends AsyncTask<Void, Void, PolicyInfo> {

    private final String packageName;
    /**
     * ConsentManager passes the policies index url here.
     */
    private final String policyUrl;
    private final PolicyListener listener;

    public PolicyFetchTask(String packageName, String policyUrl, PolicyListener listener) {
        super();
        this.packageName = packageName;
        this.policyUrl = policyUrl;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
    }

    /**
     * An unreachable url yields null rather than an exception, which doInBackground turns into a
     * null result.
     */
    private InputStream openStream(URL policyUrl) {
        try {
            URLConnection connection = policyUrl.openConnection();
            return connection.getInputStream();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected PolicyInfo doInBackground(Void[] params) {
        try {
            PolicyInfo result;
            URL url = new URL(policyUrl);
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(false); // Disable name space options
            XmlPullParser parser = factory.newPullParser();
            InputStream inputStream = openStream(url);

            // Could not open stream, return null
            if (inputStream == null) return null;

            parser.setInput(inputStream, "UTF-8");
            result = null;
            int eventType = parser.getEventType();
            boolean inApp = false;
            // Loop until reach document end or result is found
            while (eventType != XmlPullParser.END_DOCUMENT && result == null) {
                if (eventType == XmlPullParser.START_TAG) {
                    // if tag name is "app"
                    if (parser.getName().equals("app")) {
                        // another app section after ours ends the search
                        if (inApp) {
                            // Reaching another app element after ours means our section had no
                            // policy, so result is still null here.
                            return result;
                        }
                        // start of app section
                        inApp = packageName.equals(parser.getAttributeValue(0));
                    } else if (parser.getName().equals("policy") && inApp) {
                        // policy section
                        result = new PolicyInfo();
                        // Policy attributes are also positional: url, consent flag, option name,
                        // semicolon-separated publisher ids. Example: values "u", "TRUE",
                        // "both_ads", "a;b" give useGoogleConsent true, option BOTH_ADS after
                        // upper-casing, and ids {"a", "b"}.
                        result.setPolicyUrl(parser.getAttributeValue(0));
                        result.setUseGoogleConsent(Boolean.parseBoolean(parser.getAttributeValue(1)));
                        result.setConsentOptions(ConsentOptionMapper.fromName(parser.getAttributeValue(2)));
                        result.setPublisherIdsFromString(parser.getAttributeValue(3));
                    }
                }
                eventType = parser.next();
            }

            return result;
        } catch (Exception e) {
            return null;
        }

    }

    @Override
    protected void onPostExecute(PolicyInfo policyInfo) {
        listener.onPolicyLoaded(policyInfo);
    }


    public interface PolicyListener {
        void onPolicyLoaded(PolicyInfo policyInfo);
    }

}
