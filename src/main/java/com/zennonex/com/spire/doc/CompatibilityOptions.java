package com.zennonex.com.spire.doc;

/** The compatibility options of a document. */
public class CompatibilityOptions {

    private boolean compatibilityMode;

    /** True when the document is laid out as an older word processor would. */
    public boolean isCompatibilityMode() {
        return compatibilityMode;
    }

    public void setCompatibilityMode(boolean value) {
        compatibilityMode = value;
    }
}
