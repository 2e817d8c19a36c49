package com.zennonex.com.spire.doc.packages;

/** An 8x8 block: samples in row-major order, replaced in place by its quantized coefficients. */
public class DctBlock {
    private short[] data = new short[JpegConstants.BLOCK_LENGTH];

    public short[] getData() {
        return data;
    }

    /**
     * Same array as getData; setSamples swaps in the caller's array itself.
     */
    public short[] getSamples() {
        return data;
    }

    public void setSamples(short[] samples) {
        this.data = samples;
    }
}
