package com.zennonex.com.spire.doc.packages;

/** The first record that a typed record is read from. */
public class Pen3 {
    /**
     * Carries no data of its own.
     */
    public Pen3() {
    }
}
