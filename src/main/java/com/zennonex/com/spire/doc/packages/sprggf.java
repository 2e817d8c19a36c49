package com.zennonex.com.spire.doc.packages;

/** A level of a list. */
public class sprggf {
    private final int level;

    public sprggf(int level) {
        // The level is kept as given, and its range is not checked here.
        this.level = level;
    }
}
