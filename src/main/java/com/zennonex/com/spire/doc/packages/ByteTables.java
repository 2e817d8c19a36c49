package com.zennonex.com.spire.doc.packages;

import java.util.Hashtable;

/** Looks up the encoded data of extensions kept by type. */
public final class ByteTables {

    public static final byte[] EMPTY_BYTES = new byte[0];

    private ByteTables() {
    }

    /** The data of the extension of the given type, or null if the table has none. */
    public static byte[] getData(Hashtable values, Integer type) {
        // A null table gives null rather than throwing; a stored value that is not a byte array
        // fails the cast.
        return values == null ? null : (byte[]) values.get(type);
    }
}
