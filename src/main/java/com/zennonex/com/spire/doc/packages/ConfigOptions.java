package com.zennonex.com.spire.doc.packages;

/**
 * The configuration items of a document that an OpenDocument settings part records.
 */
public class ConfigOptions {
    private boolean restricted;
    private boolean featureEnabled;
    /**
     * The only item that starts true; the other two start false.
     */
    private boolean defaultAllowed = true;

    /** Whether editing of the document is restricted. */
    public boolean isRestricted() {
        return restricted;
    }

    public void setRestricted(boolean value) {
        restricted = value;
    }

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }

    public void setFeatureEnabled(boolean value) {
        featureEnabled = value;
    }

    public boolean isDefaultAllowed() {
        return defaultAllowed;
    }

    public void setDefaultAllowed(boolean value) {
        defaultAllowed = value;
    }
}
