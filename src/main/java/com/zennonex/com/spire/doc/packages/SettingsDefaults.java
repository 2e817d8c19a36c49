/*
 * Holds one DefaultSettings instance shared by every caller; cannot be instantiated from outside.
 */
package com.zennonex.com.spire.doc.packages;

/** Shared default settings. */
public final class SettingsDefaults {

    public static final DefaultSettings DEFAULT = new DefaultSettings();

    private SettingsDefaults() {
    }
}
