/*
 * Writes the coefficients of full-spectrum scans as Huffman codes, and can first gather symbol
 * counts from which optimal tables are built. The collect path (beginCollect, collectBlocks,
 * getCollectedTables) mirrors the symbol choices of encodeBlock exactly, so tables built from the
 * counts cover every symbol the write path emits. The write path (reset, encodeBlocks, endScan)
 * writes the scan header, then the blocks in the scan's block order, then flushes the last partial
 * byte. Both paths keep one DC prediction per component in lastDc and clear it at their start.
 */
package com.zennonex.com.spire.doc.packages;

import com.spire.doc.packages.JpegOutput;

/** Codes full-spectrum scans with Huffman tables (ITU T.81 F.1.2). */
public class BaselineScanWriter extends ScanWriter {
    /**
     * Last DC value per component, indexed by the component number that the scan's block order
     * gives for each block; each block's DC is coded as the difference from this.
     */
    private final int[] lastDc = new int[JpegConstants.BitMask];
    /**
     * Counts per DC table id (4 slots, 256 symbols each); they stay null until beginCollect runs,
     * so calling collectBlocks first throws.
     */
    private long[][] dcCounts;
    /**
     * Counts per AC table id, filled the same way; symbols are (run << 4) | size, plus 0xF0 for a
     * run of 16 zeros and 0 for end of block.
     */
    private long[][] acCounts;

    public BaselineScanWriter(EncoderContext context) {
        super(context);
    }

    @Override
    public void reset() {
        // The predictions must restart at zero before a scan, or the first block of each component
        // would be coded against a value left over from the last scan.
        java.util.Arrays.fill(lastDc, 0);
        writeScanHeader();
    }

    @Override
    public void encodeBlocks(DctBlock[] blocks) {
        int[] order = context.getScan().getBlockOrder();
        for (int i = 0; i < blocks.length; i++) {
            Component c = component(order[i]);
            HuffmanTable dc = context.getHuffmanTables().get_Item(c.getDcTableId());
            // AC tables are looked up with 0x10 OR'd into the id, while DC tables use the bare id;
            // this keeps the two classes apart in one map, as in the table class nibble of a JPEG
            // table id.
            HuffmanTable ac = context.getHuffmanTables().get_Item((byte) (0x10 | c.getAcTableId()));
            lastDc[order[i]] = encodeBlock(context.getWriter(), blocks[i].getData(), lastDc[order[i]], dc, ac);
        }
    }

    @Override
    public void endScan() {
        // Pads and writes out any bits still pending, so the scan ends on a byte boundary before
        // the next marker.
        context.getWriter().flushBits();
    }

    @Override
    public void beginCollect() {
        java.util.Arrays.fill(lastDc, 0);
        // Four slots per class, so the table ids used by the components must be 0 to 3; a slot
        // gets its array only once a component uses that id.
        dcCounts = new long[4][];
        acCounts = new long[4][];
    }

    @Override
    public void collectBlocks(DctBlock[] blocks) {
        int[] order = context.getScan().getBlockOrder();
        for (int i = 0; i < blocks.length; i++) {
            Component c = component(order[i]);
            if (dcCounts[c.getDcTableId()] == null) {
                dcCounts[c.getDcTableId()] = new long[256];
            }
            if (acCounts[c.getAcTableId()] == null) {
                acCounts[c.getAcTableId()] = new long[256];
            }
            short[] coef = blocks[i].getData();
            // The same difference encodeBlock will code, because lastDc is updated block by block
            // exactly as on the write path.
            dcCounts[c.getDcTableId()][category(coef[0] - lastDc[order[i]])]++;
            lastDc[order[i]] = coef[0];
            long[] ac = acCounts[c.getAcTableId()];
            int run = 0;
            for (int k = 1; k < JpegConstants.BLOCK_LENGTH; k++) {
                int value = coef[JpegConstants.ZIGZAG[k]];
                if (value == 0) {
                    run++;
                    continue;
                }
                // A run longer than 15 zeros cannot fit in the 4-bit run field; e.g. 20 zeros
                // before a nonzero value count one 0xF0 for 16 zeros and then symbol 0x40 | size
                // for the remaining 4.
                for (; run > 15; run -= 16) {
                    ac[0xF0]++;
                }
                ac[(run << 4) | category(value)]++;
                run = 0;
            }
            // Trailing zeros become a single end-of-block symbol; a block whose last coefficient
            // is nonzero gets none.
            if (run > 0) {
                ac[0]++;
            }
        }
    }

    @Override
    public HuffmanTable[] getCollectedTables() {
        // Builds one table per non-null count array; the writer must then use these tables on the
        // write path for the codes to match the counts.
        return buildTables(dcCounts, acCounts);
    }

    /**
     * Writes one block of quantized coefficients (natural order) and returns its DC value, the
     * prediction for the next block of the component.
     */
    public static int encodeBlock(JpegOutput out, short[] coef, int lastDc, HuffmanTable dc, HuffmanTable ac) {
        // DC is coded as a difference; e.g. lastDc 10 and coef[0] 7 give diff -3, written as the
        // DC code for its size category and then size extra bits.
        int diff = coef[0] - lastDc;
        int size = category(diff);
        out.writeBits(dc.getCode(size), dc.getLength(size));
        out.writeBits(extraBits(diff, size), size);
        int run = 0;
        for (int k = 1; k < JpegConstants.BLOCK_LENGTH; k++) {
            // Coefficients are stored in natural order and read in zigzag order, starting at k = 1
            // because index 0 is the DC term.
            int value = coef[JpegConstants.ZIGZAG[k]];
            if (value == 0) {
                run++;
                continue;
            }
            for (; run > 15; run -= 16) {
                out.writeBits(ac.getCode(0xF0), ac.getLength(0xF0));
            }
            size = category(value);
            int symbol = (run << 4) | size;
            out.writeBits(ac.getCode(symbol), ac.getLength(symbol));
            out.writeBits(extraBits(value, size), size);
            run = 0;
        }
        if (run > 0) {
            out.writeBits(ac.getCode(0), ac.getLength(0));
        }
        // The raw DC value, not the difference, becomes the prediction for this component's next
        // block.
        return coef[0];
    }
}
