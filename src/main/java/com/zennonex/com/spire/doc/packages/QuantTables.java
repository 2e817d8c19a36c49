package com.zennonex.com.spire.doc.packages;

import com.spire.doc.packages.QuantizationTable;

/** Builds quantization tables scaled for a quality. */
public final class QuantTables {

    private QuantTables() {
    }

    /**
     * Scales a base table (natural order) for a quality of 1..100 the usual way: 50 keeps the
     * base, lower qualities scale by 50 / quality, higher ones by 2 - quality / 50. Entries are
     * at least 1 and, for baseline use, at most 255.
     */
    public static QuantizationTable createQuantTable(byte tableId, int[] baseTable, int quality, boolean forceBaseline) {
        // The clamp keeps 5000 / quality from dividing by zero.
        quality = Math.max(1, Math.min(100, quality));
        // For example, quality 25 gives scale 200 (twice the base), 75 gives 50 (half), and 100
        // gives 0, which the clamp below turns into all ones.
        int scale = quality < 50 ? 5000 / quality : 200 - quality * 2;
        short[] entries = new short[JpegConstants.BLOCK_LENGTH];
        for (int i = 0; i < JpegConstants.BLOCK_LENGTH; i++) {
            // Adding 50 rounds to the nearest value: base 16 at scale 50 gives (800 + 50) / 100 =
            // 8. baseTable needs at least BLOCK_LENGTH entries.
            int value = (baseTable[i] * scale + 50) / 100;
            // Baseline tables hold 8-bit entries, hence the cap of 255. Otherwise 32767 still fits
            // the short.
            value = Math.max(1, Math.min(forceBaseline ? 255 : 32767, value));
            entries[i] = (short) value;
        }
        return new QuantizationTable(tableId, entries);
    }
}
