package com.spire.doc.packages;

import com.zennonex.com.spire.doc.packages.JpegConstants;
import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;

/**
 * A frame to encode: its header and its quantization tables keyed by component id. The sample
 * planes are padded to whole MCUs, so the block counts round up to the MCU size.
 */
public class FrameInfo {
    private FrameHeader frameHeader;
    private Dictionary<Byte, QuantizationTable> quantizationTables;

    /**
     * Both fields stay null here, so the block counts throw NullPointerException until a subclass
     * sets them.
     */
    protected FrameInfo() {
    }

    public FrameInfo(FrameHeader frameHeader, Dictionary<Byte, QuantizationTable> quantizationTables) {
        this.frameHeader = frameHeader;
        this.quantizationTables = quantizationTables;
    }

    public FrameHeader getFrameHeader() {
        return frameHeader;
    }

    public Dictionary<Byte, QuantizationTable> getQuantizationTables() {
        return quantizationTables;
    }

    public int getBlocksPerLine() {
        int mcu = getFrameHeader().getMaxHorizontalSampling() * JpegConstants.BLOCK_SIZE;
        // Width is rounded up to whole MCUs, then counted in blocks: width 100 with maximum factor
        // 2 gives 16-pixel MCUs, 7 MCUs, 14 blocks.
        return (getFrameHeader().getWidth() + mcu - 1) / mcu * getFrameHeader().getMaxHorizontalSampling();
    }

    public int getBlocksPerColumn() {
        int mcu = getFrameHeader().getMaxVerticalSampling() * JpegConstants.BLOCK_SIZE;
        // The same rounding as getBlocksPerLine, applied to the height.
        return (getFrameHeader().getHeight() + mcu - 1) / mcu * getFrameHeader().getMaxVerticalSampling();
    }
}
