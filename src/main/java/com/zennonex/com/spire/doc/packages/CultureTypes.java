package com.zennonex.com.spire.doc.packages;

/** Kinds of cultures to list. */
public final class CultureTypes {

    public static final int NEUTRAL_CULTURES = 1;
    public static final int SPECIFIC_CULTURES = 2;
    public static final int INSTALLED_WIN32_CULTURES = 4;
    /** All of the kinds above. */
    public static final int ALL_CULTURES = 7;

    private CultureTypes() {
    }
}
