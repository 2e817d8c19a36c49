package com.zennonex.com.spire.doc.packages;

import java.util.Objects;

/** Unique identifiers. */
public final class sprwjv {
    private sprwjv() {
    }

    /** A new random identifier. */
    public static TempDirectory spr___1838() {
        return TempDirectory.create();
    }

    /** Whether the two identifiers are equal. */
    public static boolean spr___1904(Object a, Object b) {
        // Two nulls are equal; a null and a non-null never are.
        return Objects.equals(a, b);
    }
}
