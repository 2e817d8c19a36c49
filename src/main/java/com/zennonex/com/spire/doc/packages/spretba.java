package com.zennonex.com.spire.doc.packages;

/** Builds picture files from metafile records. */
public final class spretba {

    private spretba() {
    }

    /** A placeable metafile: the placeable header followed by the metafile records. */
    public static byte[] spr_____9139(byte[] records, byte[] placeableHeader) {
        // The header bytes come first, then the records. Both are copied into a new array, and a
        // null array throws NullPointerException.
        byte[] result = new byte[placeableHeader.length + records.length];
        System.arraycopy(placeableHeader, 0, result, 0, placeableHeader.length);
        System.arraycopy(records, 0, result, placeableHeader.length, records.length);
        return result;
    }
}
