package com.zennonex.com.spire.doc;

/** The compatibility options of a document. */
public class CompatibilityOptions {

    private boolean compatibilityMode;
    private boolean spr__7642;

    /** True when the document is laid out as an older word processor would. */
    public boolean isCompatibilityMode() {
        return compatibilityMode;
    }

    public void setCompatibilityMode(boolean value) {
        compatibilityMode = value;
    }

    /** The compatibility option that marks character formats with flag 2048 (off by default). */
    public boolean spr_____7642() {
        return spr__7642;
    }

    private final java.util.EnumMap<com.zennonex.com.spire.doc.packages.sprhcca, Boolean> options =
            new java.util.EnumMap<com.zennonex.com.spire.doc.packages.sprhcca, Boolean>(com.zennonex.com.spire.doc.packages.sprhcca.class);
    private final com.zennonex.com.spire.doc.packages.sprvpca.Collection customSettings =
            new com.zennonex.com.spire.doc.packages.sprvpca.Collection();
    private boolean hasMode;
    private int mode;

    /** Sets a compatibility option. */
    public void spr_____7563(com.zennonex.com.spire.doc.packages.sprhcca option, boolean value) {
        // Setting an option again replaces its value; EnumMap refuses a null option with
        // NullPointerException.
        options.put(option, Boolean.valueOf(value));
    }

    /** Drops every option, custom setting and the compatibility mode, before the options are read. */
    public void spr_____7561() {
        options.clear();
        customSettings.clear();
        // Clearing hasMode along with mode makes spr_____7518 false until spr_____7582 is called
        // again.
        hasMode = false;
        mode = 0;
    }

    /** The compatibility settings of other names, kept as read. */
    public com.zennonex.com.spire.doc.packages.sprvpca.Collection spr_____7570() {
        return customSettings;
    }

    /** Sets the compatibility mode (the version of the word processor the layout follows). */
    public void spr_____7582(int value) {
        mode = value;
        // hasMode separates a mode set to 0 from no mode at all, which spr_____7537 alone cannot
        // show.
        hasMode = true;
    }

    /** Whether the document names a compatibility mode. */
    public boolean spr_____7518() {
        return hasMode;
    }

    /** The compatibility mode. */
    public int spr_____7537() {
        return mode;
    }
}
