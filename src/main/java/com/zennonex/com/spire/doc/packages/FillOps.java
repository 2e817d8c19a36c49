package com.zennonex.com.spire.doc.packages;

/** Hidden strings of the page renderer's colour operators. */
public final class FillOps {

    private FillOps() {
    }

    /** The string, as given. */
    public static String intern(String text) {
        // Returns the same reference, null included; nothing is changed or looked up.
        return text;
    }
}
