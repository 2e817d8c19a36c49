package com.zennonex.com.spire.doc.packages;

/** A 16.16 fixed-point number of a font table, kept as its raw 32-bit value. */
public final class Fixed {

    private final int value;

    public Fixed(int value) {
        this.value = value;
    }

    /** The raw 32-bit value (0x00010000 is 1.0). */
    public int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        // Equality is by raw bits, so two values are equal only when all 32 bits match.
        return other instanceof Fixed && ((Fixed) other).value == value;
    }

    @Override
    public int hashCode() {
        // Hashing the raw value keeps hashCode consistent with equals.
        return value;
    }
}
