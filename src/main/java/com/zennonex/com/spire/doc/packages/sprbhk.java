package com.zennonex.com.spire.doc.packages;

/** Names of metafile raster operations and record types, for warnings. */
public final class sprbhk {
    private sprbhk() {
    }

    /** The raster operation code as eight hex digits. */
    public static String spr___12034(int rasterOp) {
        // Zero-padded upper-case hex; e.g. 255 gives 0x000000FF and -1 gives 0xFFFFFFFF.
        return String.format("0x%08X", rasterOp);
    }

    /** The record type as its number. */
    public static String spr___12036(int recordType) {
        return Integer.toString(recordType);
    }
}
