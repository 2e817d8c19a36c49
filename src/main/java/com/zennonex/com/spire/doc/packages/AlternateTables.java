package com.zennonex.com.spire.doc.packages;

import javax.imageio.plugins.jpeg.JPEGQTable;

/** The ITU T.81 annex K quantization tables halved, in natural order. */
public final class AlternateTables {
    /**
     * getTable returns a copy, so changing these arrays leaves the JDK's tables as they are.
     */
    public static final int[] ALT_LUMA_QUANT = JPEGQTable.K1Div2Luminance.getTable();
    public static final int[] ALT_CHROMA_QUANT = JPEGQTable.K2Div2Chrominance.getTable();

    private AlternateTables() {
    }
}
