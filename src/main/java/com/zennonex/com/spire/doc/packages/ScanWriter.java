package com.zennonex.com.spire.doc.packages;

import com.spire.doc.packages.JpegOutput;

/**
 * Codes the quantized blocks of one scan at a time. A scan either gathers symbol counts for
 * optimal Huffman tables (beginCollect, collectBlocks, getCollectedTables) or is written
 * (reset, encodeBlocks, endScan).
 */
public abstract class ScanWriter {
    protected final EncoderContext context;

    protected ScanWriter(EncoderContext context) {
        this.context = context;
    }

    /** Starts writing the scan under way: writes its SOS header and clears the coder's state. */
    public abstract void reset();

    public abstract void encodeBlocks(DctBlock[] blocks);

    /** Ends the scan's coded data. */
    public abstract void endScan();

    /** Starts counting the symbols of the scan under way. */
    public abstract void beginCollect();

    public abstract void collectBlocks(DctBlock[] blocks);

    /** Optimal tables for the counted symbols, one per table the scan's components name. */
    public abstract HuffmanTable[] getCollectedTables();

    /**
     * The index is one taken from the scan's componentIndices.
     */
    protected Component component(int index) {
        return context.getFrame().getComponents()[index];
    }

    protected void writeScanHeader() {
        ScanSpec scan = context.getScan();
        JpegOutput out = context.getWriter();
        // 0xDA is the SOS marker.
        out.writeMarker(0xDA);
        // The length counts itself: 2 bytes length, 1 count, 2 per component, 3 for Ss, Se and
        // Ah/Al; three components give 12.
        out.writeShort(6 + 2 * scan.componentIndices.length);
        out.writeByte(scan.componentIndices.length);
        for (int index : scan.componentIndices) {
            Component c = component(index);
            out.writeByte(c.getComponentId());
            // DC table id in the high nibble and AC id in the low, so each must fit 0..15.
            out.writeByte((c.getDcTableId() << 4) | c.getAcTableId());
        }
        out.writeByte(scan.getSpectralStart());
        out.writeByte(scan.getSpectralEnd());
        // Ah in the high nibble and Al in the low.
        out.writeByte((scan.getApproxHigh() << 4) | scan.getApproxLow());
    }

    /** Bits needed for the magnitude of a value: its JPEG size category. */
    protected static int category(int value) {
        // Examples: category(5) is 3, category(-1) is 1, category(0) is 0.
        value = Math.abs(value);
        int n = 0;
        while (value != 0) {
            n++;
            value >>= 1;
        }
        return n;
    }

    /** The low bits that follow a Huffman code: the value itself, or one less when negative. */
    protected static int extraBits(int value, int size) {
        // A negative value is stored as value minus one in size bits: -3 with size 2 gives 0, and
        // 3 gives 3.
        return (value < 0 ? value - 1 : value) & ((1 << size) - 1);
    }

    /** Builds the optimal table for each table id whose counts are non-null. */
    protected static HuffmanTable[] buildTables(long[][] dcCounts, long[][] acCounts) {
        java.util.List<HuffmanTable> tables = new java.util.ArrayList<>();
        // Table ids 0..3, so both arrays need at least four entries; class 0 is DC and class 1 is
        // AC.
        for (int id = 0; id < 4; id++) {
            if (dcCounts[id] != null) {
                tables.add(HuffmanTable.fromFrequencies((byte) id, (byte) 0, dcCounts[id]));
            }
            if (acCounts[id] != null) {
                tables.add(HuffmanTable.fromFrequencies((byte) id, (byte) 1, acCounts[id]));
            }
        }
        return tables.toArray(new HuffmanTable[0]);
    }
}
