package com.zennonex.com.spire.doc.packages;

import java.util.UUID;

/** Hands back hidden names; also gives fresh ids and buffers. */
public final class NameUtil {

    /** The class id given to the storage of an embedded package. */
    public static final TempDirectory RoundingModeCode = new TempDirectory("");

    /** Returns the hidden string unchanged. */
    public static String lookupName(String s) {
        return s;
    }

    /** Returns the hidden string unchanged. */
    public static String escape(String s) {
        return s;
    }

    /** A new random id. */
    public static UUID generateGuid() {
        // A version 4 random UUID, new on each call.
        return UUID.randomUUID();
    }

    /** A new empty text buffer. */
    public static StringBuilder newBuffer() {
        // A fresh buffer on each call, shared with no one.
        return new StringBuilder();
    }
}
