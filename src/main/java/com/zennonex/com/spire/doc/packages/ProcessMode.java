package com.zennonex.com.spire.doc.packages;

import java.util.Arrays;

/** How a schema wildcard validates the content it matches (processContents). */
public enum ProcessMode {
    DEFAULT(0),
    SKIP(1),
    LAX(2),
    STRICT(3);

    private final int value;

    ProcessMode(int value) {
        this.value = value;
    }

    /** The numeric value: 0 none, 1 skip, 2 lax, 3 strict. */
    public int getValue() {
        return value;
    }

    /** Enum values are immutable: the copy is the value itself. */
    public ProcessMode Clone() {
        return this;
    }

    /** Whether the two byte arrays hold the same bytes. */
    public static boolean equalsArray(byte[] one, byte[] other) {
        // Two nulls are equal, but a null and an array are not.
        return Arrays.equals(one, other);
    }
}
