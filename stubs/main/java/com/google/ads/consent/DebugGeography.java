// Stand-in for the Google Consent SDK enum (not the real SDK): a geography to pretend for testing;
// ignored here (see ConsentInformation).
package com.google.ads.consent;

/**
 * Only EEA exists here; the real enum also has DEBUG_GEOGRAPHY_DISABLED and
 * DEBUG_GEOGRAPHY_NOT_EEA.
 */
public enum DebugGeography {
    DEBUG_GEOGRAPHY_EEA
}
