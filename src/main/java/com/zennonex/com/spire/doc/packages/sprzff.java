/*
 * Maps each weight constant to a number from 0 to 900 in steps of 100, which the accessor returns.
 */
package com.zennonex.com.spire.doc.packages;

/** Font weights of a logical font. */
public enum sprzff {
    DONT_CARE(0),
    THIN(100),
    EXTRA_LIGHT(200),
    LIGHT(300),
    spr__13(400),
    MEDIUM(500),
    SEMI_BOLD(600),
    BOLD(700),
    EXTRA_BOLD(800),
    HEAVY(900);

    private final int value;

    sprzff(int value) {
        this.value = value;
    }

    /** The value. */
    public int spr____116() {
        return value;
    }
}
