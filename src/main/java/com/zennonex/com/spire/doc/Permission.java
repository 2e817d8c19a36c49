package com.zennonex.com.spire.doc;

/** An editable range of a protected document. */
public class Permission {

    /** Hands back a hidden string. */
    public static String decodeString(String value) {
        // The argument comes back unchanged, null included.
        return value;
    }
}
