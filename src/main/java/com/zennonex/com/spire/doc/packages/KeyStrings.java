package com.zennonex.com.spire.doc.packages;

/** Hidden strings of the content renderer. */
public final class KeyStrings {

    private KeyStrings() {
    }

    /** The string, as given. */
    public static String value(String text) {
        // Returns the argument itself, with no lookup or change.
        return text;
    }
}
