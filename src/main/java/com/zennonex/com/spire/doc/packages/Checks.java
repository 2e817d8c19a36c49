package com.zennonex.com.spire.doc.packages;

/** Small value checks. */
public final class Checks {

    private Checks() {
    }

    /** True when the string is null or has no characters. */
    public static boolean isEmpty(String value) {
        // Whitespace counts as characters, so " " is not empty.
        return value == null || value.isEmpty();
    }
}
