/*
 * Gives each encoding id its number; only Roman, number 0, is listed.
 */
package com.zennonex.com.spire.doc.packages;

/** The encoding ids of platform 1. */
public enum MacEncodingId {
    ROMAN(0);

    private final int value;

    MacEncodingId(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
