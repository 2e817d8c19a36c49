package com.zennonex.com.spire.doc.packages;

/**
 * How a JPEG is encoded. Mode: 0 gray, 1 YCbCr, 2 four components, 3 four components with
 * custom tables, 4 three components at full resolution. Entropy mode: 0 baseline, 1 progressive.
 * The table source is the quality (1..100) the quantization tables are scaled for.
 */
public class EncoderOptions {
    private final int mode;
    private final int entropyMode;
    private final int tableSource;
    private final int[] customLuma;
    private final int[] customChroma;

    /**
     * Stored unchecked. The custom tables are kept by reference and may be null, so changing those
     * arrays later changes these options.
     */
    public EncoderOptions(int mode, int entropyMode, int tableSource, int[] customLuma, int[] customChroma) {
        this.mode = mode;
        this.entropyMode = entropyMode;
        this.tableSource = tableSource;
        this.customLuma = customLuma;
        this.customChroma = customChroma;
    }

    public int getMode() {
        return mode;
    }

    public int getEntropyMode() {
        return entropyMode;
    }

    public int getTableSource() {
        return tableSource;
    }

    public int[] getCustomLuma() {
        return customLuma;
    }

    public int[] getCustomChroma() {
        return customChroma;
    }
}
