package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.util.Strings;

/** Case folding of names used as lookup keys. */
public final class StringCase {

    private StringCase() {
    }

    /** The name in lower case (ASCII letters only, independent of the locale). */
    public static String normalize(String name) {
        // Non-ASCII letters keep their case, so keys with them must match exactly.
        return Strings.toLowerCase(name);
    }
}
