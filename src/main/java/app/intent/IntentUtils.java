/*
 * Opens a URL by starting an ACTION_VIEW intent from the given activity.
 */
package app.intent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class IntentUtils {
    public static void openUrl(Activity activity, String url) {
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(browse);
    }
}
