package com.zennonex.com.spire.doc.packages;

/**
 * One scan of a frame: its components (indices into the frame), spectral selection Ss..Se and
 * successive approximation bits Ah, Al, and the block layout of its MCUs.
 */
public class ScanSpec {
    public int[] componentIndices;
    private final int spectralStart;
    private final int spectralEnd;
    private final int approxHigh;
    private final int approxLow;
    /**
     * Ten slots, the most blocks a JPEG MCU may hold.
     */
    private int[] blockOrder = new int[10];
    private int mcuColumns;
    private int mcuRows;

    /** A full-spectrum scan, as baseline frames have. */
    public ScanSpec() {
        // The last 0 is taken as a component count, so this scan names no components until
        // componentIndices is replaced.
        this((byte) 0, (byte) 63, 0, 0, 0);
    }

    public ScanSpec(byte spectralStart, byte spectralEnd, int approxHigh, int approxLow, int[] componentIndices) {
        this.spectralStart = spectralStart;
        this.spectralEnd = spectralEnd;
        this.approxHigh = approxHigh;
        this.approxLow = approxLow;
        this.componentIndices = componentIndices;
    }

    public ScanSpec(byte spectralStart, byte spectralEnd, int approxHigh, int approxLow, int componentCount) {
        // Every slot starts at 0, so each must be filled before encodeScan checks it.
        this(spectralStart, spectralEnd, approxHigh, approxLow, new int[componentCount]);
    }

    public int getSpectralStart() {
        return spectralStart;
    }

    public int getSpectralEnd() {
        return spectralEnd;
    }

    public int getApproxHigh() {
        return approxHigh;
    }

    public int getApproxLow() {
        return approxLow;
    }

    /** The component index of each block of an MCU, in coding order. */
    public int[] getBlockOrder() {
        return blockOrder;
    }

    public void setBlockOrder(int[] blockOrder) {
        this.blockOrder = blockOrder;
    }

    public void setMcuColumns(int value) {
        mcuColumns = value;
    }

    public void setMcuRows(int value) {
        mcuRows = value;
    }

    /** Blocks across an MCU (the set MCU columns). */
    public int getVerticalBlocks() {
        return mcuColumns;
    }

    /** Blocks down an MCU (the set MCU rows). */
    public int getHorizontalBlocks() {
        return mcuRows;
    }

    /**
     * Checks a scan against its frame before it is coded: a baseline frame (SOF0) takes only
     * full-spectrum scans without successive approximation; in a progressive frame a DC scan
     * covers only coefficient 0 and an AC scan only one component.
     */
    public static void encodeScan(ProgressListener listener, Frame frame, ScanSpec scan) {
        // Each index must name a frame component; a frame of 3 components accepts 0..2.
        for (int index : scan.componentIndices) {
            if (index < 0 || index >= frame.getComponents().length) {
                throw new JpegException(MessageDecoder.decodeText(""));
            }
        }
        // 0xC0 is the SOF0 marker of a baseline frame.
        if (frame.getMarker() == 0xC0) {
            if (scan.spectralStart != 0 || scan.spectralEnd != 63 || scan.approxHigh != 0 || scan.approxLow != 0) {
                throw new JpegException(MessageDecoder.decodeText(""));
            }
        } else if (scan.spectralStart == 0 ? scan.spectralEnd != 0
                : scan.componentIndices.length != 1 || scan.spectralEnd < scan.spectralStart || scan.spectralEnd > 63) {
            // Reached in a progressive frame when a DC scan ends past 0, or an AC scan has several
            // components or Se outside Ss..63; Ss=1, Se=5 passes only with one component.
            throw new JpegException(MessageDecoder.decodeText(""));
        }
    }
}
