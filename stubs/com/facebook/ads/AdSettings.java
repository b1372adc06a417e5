// Stand-in for the Facebook Audience Network SDK (no network, nothing fetched; see README): its settings.
package com.facebook.ads;

public class AdSettings {

    /** Adds a test device: every ad here is a test ad already. */
    public static void addTestDevice(String deviceIdHash) {
    }
}
