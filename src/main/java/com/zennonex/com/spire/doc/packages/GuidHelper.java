package com.zennonex.com.spire.doc.packages;

/** New unique identifiers as text. */
public final class GuidHelper {

    private GuidHelper() {
    }

    /** A new random identifier in its hyphenated text form. */
    public static String newId() {
        return TempDirectory.create().toString();
    }
}
