/*
 * Choices a policy allows the consent form to offer the user.
 */
package app.consent;

public enum ConsentOption {
    ONLY_PERSONALIZED_ADS,
    ONLY_NON_PERSONALIZED_ADS,
    BOTH_ADS,
    ONLY_PERSONALIZED_AND_ADD_FREE,
    ONLY_NON_PERSONALIZED_AND_ADD_FREE,
    BOTH_AND_ADD_FREE
}
