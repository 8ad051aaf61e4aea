/*
 * Mutable holder for one policy: its url, the Google consent flag, the allowed form options and
 * publisher ids, which can be set as an array or as a semicolon-joined string.
 */
package app.consent;

public class PolicyInfo {

    private String policyUrl;
    private boolean useGoogleConsent;
    private ConsentOption consentOptions;
    private String [] publisherIds;

    /**
     * Inverse of setPublisherIdsFromString for ids without semicolons: {"a","b","c"} becomes
     * "a;b;c"; null or empty arrays give an empty string.
     */
    public String getPublisherIdsJoined() {
        if (publisherIds == null || publisherIds.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder(publisherIds[0]);

        if (publisherIds.length > 1) {
            for (int i=1; i < publisherIds.length; i++)
            {
                builder.append(";").append(publisherIds[i]);
            }
        }

        return builder.toString();
    }

    public ConsentOption getConsentOptions() {
        return consentOptions;
    }

    /**
     * Returns the stored array itself, so caller changes show in this object.
     */
    public String[] getPublisherIds() {
        return publisherIds;
    }

    public String getPolicyUrl() {
        return policyUrl;
    }

    public boolean isUseGoogleConsent() {
        return useGoogleConsent;
    }

    public void setPublisherIdsFromString(String publisherIds) {
        this.publisherIds = publisherIds.split(";");
    }

    public void setConsentOptions(ConsentOption consentOptions) {
        this.consentOptions = consentOptions;
    }

    public void setPublisherIds(String[] publisherIds) {
        this.publisherIds = publisherIds;
    }

    public void setPolicyUrl(String policyUrl) {
        this.policyUrl = policyUrl;
    }

    public void setUseGoogleConsent(boolean useGoogleConsent) {
        this.useGoogleConsent = useGoogleConsent;
    }
}
