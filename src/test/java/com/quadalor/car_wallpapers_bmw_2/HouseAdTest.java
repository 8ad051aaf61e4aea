/*
 * Checks the house ad view in MainActivity's layout against an ad index and ad images served
 * through TestWeb. app writes one package entry of the index and png writes images whose widths
 * tell the ads apart. Served files stay in place across the repeated start calls within a test,
 * because only the @Before setup of MainActivityRun clears them.
 */
package com.quadalor.car_wallpapers_bmw_2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The house ad in the main screen's layout: a random ad of this package, or nothing. */
@RunWith(RobolectricTestRunner.class)
public class HouseAdTest extends MainActivityRun {
    static final String INDEX = "https://downloads.example/ads/index.xml";
    static final String ADS = "https://downloads.example/ads/";

    static String app(String pkg, String... ads) {
        StringBuilder xml = new StringBuilder("<app package=\"" + pkg + "\">");
        for (String ad : ads) {
            xml.append("<ad image=\"" + ADS + ad + ".png\" link=\"https://apps.example/" + ad + "\"/>");
        }
        return xml.append("</app>").toString();
    }

    static byte[] png(int width) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A width by 1 RGB image; only the width matters, as it tells which file the view ended up
        // showing.
        ImageIO.write(new BufferedImage(width, 1, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    @Test
    public void showsARandomAdOfThisPackageWhoseButtonOpensItsLink() throws IOException {
        // Packages are listed before and after this one, so only a lookup by package yields ad a
        // or b.
        TestWeb.serve(INDEX, "<ads>" + app("other.app", "x") + app(PKG, "a", "b") + app("third.app", "y")
                + "</ads>");
        TestWeb.serve(ADS + "a.png", png(1));
        TestWeb.serve(ADS + "b.png", png(2));
        Set<String> shown = new HashSet<>();
        // Restarts until both ads have been seen, at most 40 times; if each start picks either ad
        // with equal chance, missing one in 40 starts has odds of 2 in 2^40.
        for (int run = 0; run < 40 && shown.size() < 2; run++) {
            MainActivity activity = start();
            assertEquals(View.VISIBLE, adView(activity).getVisibility());
            ImageView image = activity.findViewById(R.id.anmig_ad_image);
            int width = ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth();
            activity.findViewById(R.id.anmig_ad_btn_install).performClick();
            Intent install = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            // Width and link are recorded as a pair, so an image of one ad showing with the link
            // of the other adds an entry that fails the final check.
            shown.add(width + " " + install.getDataString());
        }
        assertEquals(Set.of("1 https://apps.example/a", "2 https://apps.example/b"), shown);
    }

    @Test
    public void staysHiddenWithNoAdForThisPackageAFailedIndexFetchOrAFailedImage() {
        // First case: this package's entry lists no ads.
        TestWeb.serve(INDEX, "<ads>" + app("other.app", "x") + app(PKG) + app("third.app", "y") + "</ads>");
        assertHidden();
        // Second case: nothing is served, so the index fetch fails.
        TestWeb.reset();
        assertHidden();
        // Third case: the index names a.png but no image is served, so the image fetch fails.
        TestWeb.serve(INDEX, "<ads>" + app(PKG, "a") + "</ads>");
        assertHidden();
    }

    /** The ad view, which holds the image that it looks up. */
    private static View adView(MainActivity activity) {
        return (View) activity.findViewById(R.id.anmig_ad_image).getParent();
    }

    private static void assertHidden() {
        assertEquals(View.GONE, adView(start()).getVisibility());
    }
}
