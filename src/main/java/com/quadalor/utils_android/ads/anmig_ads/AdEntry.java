package com.quadalor.utils_android.ads.anmig_ads;

/**
 * Class for storing link for ad install and image url
 */
public class AdEntry
{
    private String imageUrl = "";
    private String link = "";

    AdEntry(String imageUrl, String link)
    {
        this.imageUrl = imageUrl;
        this.link = link;
    }

    public String getLink()
    {
        return link;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }
}
