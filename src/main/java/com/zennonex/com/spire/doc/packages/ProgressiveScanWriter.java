/*
 * Entropy-codes the DCT blocks of a progressive JPEG scan in two modes that share one coding path.
 * After beginCollect, symbols are only counted into per-table histograms that getCollectedTables
 * turns into Huffman tables; after reset, symbols and extra bits go through the context's Huffman
 * tables to its writer, and endScan flushes what remains. The scan spec picks DC first, DC
 * refinement, AC first or AC refinement coding. Zero tails of blocks are merged into an
 * end-of-band run, and refinement correction bits wait in a buffer until the symbol they follow
 * has been written.
 */
package com.zennonex.com.spire.doc.packages;

import com.spire.doc.packages.JpegOutput;

/**
 * Codes the scans of a progressive frame: DC first and refinement scans, and AC spectral
 * selection scans, first and refinement, with end-of-band runs (ITU T.81 G.1.2).
 */
public class ProgressiveScanWriter extends ScanWriter {
    private static final int MAX_CORRECTION_BITS = 1000;

    /**
     * Previous DC value of each component, indexed by the component number from the block order.
     */
    private final int[] lastDc = new int[JpegConstants.BitMask];
    private boolean collecting;
    private long[][] dcCounts;
    private long[][] acCounts;
    /**
     * Blocks whose remaining band is all zero, not yet emitted as one EOBn symbol.
     */
    private int eobRun;
    /**
     * Correction bits as '0'/'1' chars, written after the pending EOB run.
     */
    private final StringBuilder pendingBits = new StringBuilder();
    /**
     * Set per block so that EOB runs and ZRLs use the AC table of the current component.
     */
    private int acTable;

    public ProgressiveScanWriter(EncoderContext context) {
        super(context);
    }

    @Override
    public void reset() {
        collecting = false;
        start();
        writeScanHeader();
    }

    @Override
    public void beginCollect() {
        // One histogram slot per table id; each 256-entry array is made on first use.
        collecting = true;
        dcCounts = new long[4][];
        acCounts = new long[4][];
        start();
    }

    private void start() {
        java.util.Arrays.fill(lastDc, 0);
        eobRun = 0;
        pendingBits.setLength(0);
    }

    @Override
    public void encodeBlocks(DctBlock[] blocks) {
        code(blocks);
    }

    @Override
    public void collectBlocks(DctBlock[] blocks) {
        code(blocks);
    }

    @Override
    public void endScan() {
        emitEobRun();
        context.getWriter().flushBits();
    }

    @Override
    public HuffmanTable[] getCollectedTables() {
        emitEobRun();
        return buildTables(dcCounts, acCounts);
    }

    private void code(DctBlock[] blocks) {
        ScanSpec scan = context.getScan();
        int[] order = scan.getBlockOrder();
        for (int i = 0; i < blocks.length; i++) {
            short[] coef = blocks[i].getData();
            Component c = component(order[i]);
            if (scan.getSpectralStart() == 0) {
                if (scan.getApproxHigh() == 0) {
                    // Point transform: arithmetic shift drops the low Al bits before differencing.
                    int value = coef[0] >> scan.getApproxLow();
                    int diff = value - lastDc[order[i]];
                    lastDc[order[i]] = value;
                    int size = category(diff);
                    emitSymbol(0, c.getDcTableId(), size);
                    emitBits(extraBits(diff, size), size);
                } else {
                    // DC refinement sends only bit Al of the coefficient, with no symbol.
                    emitBits((coef[0] >> scan.getApproxLow()) & 1, 1);
                }
            } else {
                acTable = c.getAcTableId();
                if (scan.getApproxHigh() == 0) {
                    acFirst(coef, scan);
                } else {
                    acRefine(coef, scan);
                }
            }
        }
    }

    private void acFirst(short[] coef, ScanSpec scan) {
        int al = scan.getApproxLow();
        int run = 0;
        for (int k = scan.getSpectralStart(); k <= scan.getSpectralEnd(); k++) {
            int value = coef[JpegConstants.ZIGZAG[k]];
            int magnitude = Math.abs(value) >> al;
            if (magnitude == 0) {
                run++;
                continue;
            }
            // A pending EOB run must be written before this block's first symbol.
            emitEobRun();
            // Each ZRL (0xF0) covers 16 zeros, since a run field holds at most 15.
            for (; run > 15; run -= 16) {
                emitSymbol(1, acTable, 0xF0);
            }
            int size = category(magnitude);
            emitSymbol(1, acTable, (run << 4) | size);
            // Negative values send the one's complement masked to size bits: with magnitude 5 and
            // size 3, ~5 & 7 gives 2.
            emitBits(value < 0 ? ~magnitude : magnitude, size);
            run = 0;
        }
        if (run > 0) {
            eobRun++;
            // 0x7FFF is the largest run an EOBn symbol can carry, so the run is flushed there.
            if (eobRun == 0x7FFF) {
                emitEobRun();
            }
        }
    }

    private void acRefine(short[] coef, ScanSpec scan) {
        int al = scan.getApproxLow();
        int start = scan.getSpectralStart();
        int end = scan.getSpectralEnd();
        int[] magnitudes = new int[64];
        // Index of the last coefficient that becomes nonzero in this pass (magnitude exactly 1);
        // ZRLs are emitted only before it, and zeros after it go into the EOB run.
        int lastNewOne = 0;
        for (int k = start; k <= end; k++) {
            magnitudes[k] = Math.abs(coef[JpegConstants.ZIGZAG[k]]) >> al;
            if (magnitudes[k] == 1) {
                lastNewOne = k;
            }
        }
        int run = 0;
        StringBuilder corrections = new StringBuilder();
        for (int k = start; k <= end; k++) {
            int magnitude = magnitudes[k];
            if (magnitude == 0) {
                run++;
                continue;
            }
            while (run > 15 && k <= lastNewOne) {
                emitEobRun();
                emitSymbol(1, acTable, 0xF0);
                run -= 16;
                emitBuffered(corrections);
            }
            // Already significant coefficients do not end a zero run; they only add their bit Al
            // as a correction bit.
            if (magnitude > 1) {
                corrections.append((char) ('0' + (magnitude & 1)));
                continue;
            }
            emitEobRun();
            emitSymbol(1, acTable, (run << 4) | 1);
            // Sign of a newly significant coefficient: 1 for positive, 0 for negative, followed by
            // the corrections buffered so far.
            emitBits(coef[JpegConstants.ZIGZAG[k]] < 0 ? 0 : 1, 1);
            emitBuffered(corrections);
            run = 0;
        }
        if (run > 0 || corrections.length() > 0) {
            eobRun++;
            pendingBits.append(corrections);
            // Also flushes once the buffered correction bits pass MAX_CORRECTION_BITS -
            // BLOCK_LENGTH + 1, which keeps the buffer bounded.
            if (eobRun == 0x7FFF || pendingBits.length() > MAX_CORRECTION_BITS - JpegConstants.BLOCK_LENGTH + 1) {
                emitEobRun();
            }
        }
    }

    private void emitEobRun() {
        if (eobRun > 0) {
            // floor(log2(run)): for a run of 5, size 2 gives symbol 0x20 and the bits 01, since
            // emitBits masks away the leading 1; a run of 1 sends symbol 0x00 and no bits.
            int size = 31 - Integer.numberOfLeadingZeros(eobRun);
            emitSymbol(1, acTable, size << 4);
            emitBits(eobRun, size);
            eobRun = 0;
        }
        // Correction bits are written even when no run is pending.
        emitBuffered(pendingBits);
    }

    private void emitBuffered(StringBuilder bits) {
        for (int i = 0; i < bits.length(); i++) {
            emitBits(bits.charAt(i) - '0', 1);
        }
        bits.setLength(0);
    }

    private void emitSymbol(int tableClass, int tableId, int symbol) {
        if (collecting) {
            long[][] counts = tableClass == 0 ? dcCounts : acCounts;
            if (counts[tableId] == null) {
                counts[tableId] = new long[256];
            }
            counts[tableId][symbol]++;
        } else {
            // Huffman tables are keyed by class in the high nibble and table id in the low nibble.
            HuffmanTable table = context.getHuffmanTables().get_Item((byte) ((tableClass << 4) | tableId));
            context.getWriter().writeBits(table.getCode(symbol), table.getLength(symbol));
        }
    }

    private void emitBits(int bits, int length) {
        // While collecting, nothing is written; only symbol counts matter then.
        if (!collecting && length > 0) {
            JpegOutput out = context.getWriter();
            out.writeBits(bits & ((1 << length) - 1), length);
        }
    }
}
