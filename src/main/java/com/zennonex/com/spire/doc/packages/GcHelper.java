package com.zennonex.com.spire.doc.packages;

/** Garbage collector requests. */
public final class GcHelper {

    /**
     * Only static helpers, so no instance is ever made.
     */
    private GcHelper() {
    }

    /** Java objects here have no finalizer to suppress: nothing is to be done. */
    public static void suppressFinalize(Object obj) {
    }
}
