/*
 * Wraps one int code as a value object: two instances are equal exactly when their codes match,
 * and the code itself serves as the hash.
 */
package com.zennonex.com.spire.doc.packages;

/** A coded character property value. */
public final class sprooba {
    private final int value;

    public sprooba(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof sprooba && ((sprooba) obj).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
