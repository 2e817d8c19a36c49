package com.zennonex.com.spire.doc.packages;

/** Sizes shared by the JPEG encoders. */
public final class JpegConstants {
    /** Samples along a block side. */
    public static final int BLOCK_SIZE = 8;
    /** Samples in a block. */
    public static final int BLOCK_LENGTH = 64;
    /** Same as {@link #BLOCK_LENGTH}. */
    public static final int NegativeOne = BLOCK_LENGTH;
    /** Same as {@link #BLOCK_SIZE}. */
    public static final int DecimalScale = BLOCK_SIZE;
    /** The most components a frame holds. */
    public static final int BitMask = 4;
    /** The natural (row-major) index of each coefficient in zig-zag order. */
    public static final int[] ZIGZAG = {
        0, 1, 8, 16, 9, 2, 3, 10,
        17, 24, 32, 25, 18, 11, 4, 5,
        12, 19, 26, 33, 40, 48, 41, 34,
        27, 20, 13, 6, 7, 14, 21, 28,
        35, 42, 49, 56, 57, 50, 43, 36,
        29, 22, 15, 23, 30, 37, 44, 51,
        58, 59, 52, 45, 38, 31, 39, 46,
        53, 60, 61, 54, 47, 55, 62, 63
    };

    /**
     * Holds only constants and is never instantiated. ZIGZAG[k] is the row-major index of
     * coefficient k; ZIGZAG[2] = 8, row 1 column 0.
     */
    private JpegConstants() {
    }
}
