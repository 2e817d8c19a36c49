package com.zennonex.com.spire.doc.packages;

/** The quantization tables four-component frames start from: those of ITU T.81 annex K. */
public final class DefaultQuantTables {
    /**
     * These fields share the arrays of StandardTables, so writing into one changes both.
     */
    public static final int[] DEFAULT_LUMA = StandardTables.STD_LUMA_QUANT;
    public static final int[] DEFAULT_CHROMA = StandardTables.STD_CHROMA_QUANT;

    private DefaultQuantTables() {
    }
}
