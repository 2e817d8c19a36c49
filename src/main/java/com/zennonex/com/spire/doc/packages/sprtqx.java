package com.zennonex.com.spire.doc.packages;

/** Hands back hidden strings as they are given. */
public final class sprtqx {

    /** Returns the hidden string unchanged. */
    public static String spr___8949(String s) {
        // Identity: the argument, null included, is returned as it is.
        return s;
    }
}
