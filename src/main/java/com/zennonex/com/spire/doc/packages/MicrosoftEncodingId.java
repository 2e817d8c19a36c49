/*
 * Three encoding ids of platform 3, each constant holding its numeric id, which getValue returns.
 */
package com.zennonex.com.spire.doc.packages;

/** The encoding ids of platform 3. */
public enum MicrosoftEncodingId {
    SYMBOL(0),
    UNICODE_BMP(1),
    UNICODE_FULL(10);

    private final int value;

    MicrosoftEncodingId(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
