/*
 * Names three font character sets, each holding a fixed integer code.
 */
package com.zennonex.com.spire.doc.packages;

/** Character sets of a font. */
public enum FontCharSet {
    ANSI(0),
    DEFAULT(1),
    SYMBOL(2);

    /**
     * Set once per constant; here it equals each constant's ordinal.
     */
    private final int value;

    FontCharSet(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
