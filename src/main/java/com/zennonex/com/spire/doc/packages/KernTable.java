/*
 * Builds a map from glyph pairs to signed kerning values. A first 16-bit word of 1 selects the
 * 32-bit header layout, and each subtable header is then read in the matching layout. Only
 * horizontal format 0 subtables without minimum or cross-stream bits contribute pairs. After each
 * subtable the cursor jumps by its stated length.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;

/** The kerning pairs of a font's kern table (horizontal format 0 subtables). */
public class KernTable {
    private final Hashtable pairs = new Hashtable();

    /** An empty table, for a font without kerning. */
    public KernTable() {
    }

    /** Reads the table that starts at the position of the input (version 0 and version 1 headers). */
    public static KernTable read(SfntInput input) {
        KernTable table = new KernTable();
        long start = input.getPosition();
        int version = input.readUnsignedShort();
        long nTables;
        boolean longHeader = version == 1;
        if (longHeader) {
            // Rewinds so that the version is read again as a full 32-bit field before the 32-bit
            // subtable count.
            input.setPosition(start);
            input.readUnsignedInt();
            nTables = input.readUnsignedInt2();
        } else {
            nTables = input.readUnsignedShort();
        }
        for (long t = 0; t < nTables; t++) {
            long subtableStart = input.getPosition();
            long length;
            int format;
            boolean horizontal;
            boolean minimum;
            if (longHeader) {
                length = input.readUnsignedInt2();
                int coverage = input.readUnsignedShort();
                input.readUnsignedShort();
                // In this layout the format sits in the low byte, 0x8000 marks vertical kerning,
                // and bits 0x6000 exclude the subtable.
                format = coverage & 0xFF;
                horizontal = (coverage & 0x8000) == 0;
                minimum = (coverage & 0x6000) != 0;
            } else {
                input.readUnsignedShort();
                length = input.readUnsignedShort();
                int coverage = input.readUnsignedShort();
                // In the 16-bit layout the format sits in the high byte, bit 1 means horizontal,
                // and bits 2 and 4 exclude the subtable.
                format = coverage >> 8;
                horizontal = (coverage & 1) != 0;
                minimum = (coverage & 6) != 0;
            }
            if (format == 0 && horizontal && !minimum) {
                int nPairs = input.readUnsignedShort();
                // Skips the three binary-search fields, because pairs are read in order and none
                // of them are needed.
                input.readUnsignedShort();
                input.readUnsignedShort();
                input.readUnsignedShort();
                for (int i = 0; i < nPairs; i++) {
                    int left = input.readUnsignedShort();
                    int right = input.readUnsignedShort();
                    short value = input.readShort();
                    table.pairs.set_Item(new KerningPair(left, right), Integer.valueOf(value));
                }
            }
            // A zero length would leave the cursor at the same header and reread it on the next
            // pass, so the walk stops instead.
            if (length <= 0) {
                break;
            }
            // Seeking by the stated length also skips unsupported formats and any padding. A
            // subtable at 100 with length 20 puts the next one at 120.
            input.setPosition(subtableStart + length);
        }
        return table;
    }

    /** The kerning of each pair of glyphs, in font units, by {@link KerningPair}. */
    public Hashtable getPairs() {
        return pairs;
    }
}
