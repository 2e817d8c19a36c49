/*
 * Keeps one shared zero-length byte array for callers to reuse.
 */
package com.zennonex.com.spire.doc.packages;

/** Shared empty arrays. */
public final class EmptyArrays {

    public static final byte[] EMPTY = new byte[0];

    private EmptyArrays() {
    }
}
