package com.zennonex.com.spire.doc.packages;

import java.util.Objects;

/** Equality of property values. */
public final class spriav {
    private spriav() {
    }

    /** Whether the two values are equal (two nulls are equal). */
    public static boolean spr___7255(Object a, Object b) {
        // The values are equal when both are null, or when a's equals says so; a single null gives
        // false.
        return Objects.equals(a, b);
    }
}
