/*
 * Holds one quantization table and writes a set of tables as a single DQT segment. Each table gets
 * 8- or 16-bit precision according to its largest entry, and its entries are written in zigzag
 * order.
 */
package com.spire.doc.packages;

import com.zennonex.com.spire.doc.packages.JpegConstants;

/** A quantization table: its id (0..3) and its 64 entries in natural (row-major) order. */
public class QuantizationTable {
    private final byte tableId;
    public final short[] entries;

    public QuantizationTable(byte tableId, short[] entries) {
        this.tableId = tableId;
        this.entries = entries;
    }

    public byte getTableId() {
        return tableId;
    }

    /** Writes one DQT segment holding the tables, 16-bit entries where a table needs them. */
    public static void write(JpegOutput output, QuantizationTable[] tables) {
        // The length covers its own two bytes plus, for each table, one precision/id byte and 64
        // or 128 entry bytes; two 8-bit tables give 2 + 65 + 65 = 132.
        int length = 2;
        for (QuantizationTable table : tables) {
            length += 1 + (table.isWide() ? 128 : 64);
        }
        output.writeMarker(0xDB);
        output.writeShort(length);
        for (QuantizationTable table : tables) {
            boolean wide = table.isWide();
            // A high nibble of 1 marks 16-bit entries, and the low nibble is the table id.
            output.writeByte((wide ? 0x10 : 0) | (table.tableId & 0x0F));
            for (int k = 0; k < JpegConstants.BLOCK_LENGTH; k++) {
                // Entries are stored row-major, so the k-th value written is entries[ZIGZAG[k]];
                // the mask reads the short as unsigned.
                int value = table.entries[JpegConstants.ZIGZAG[k]] & 0xFFFF;
                if (wide) {
                    output.writeShort(value);
                } else {
                    output.writeByte(value);
                }
            }
        }
    }

    private boolean isWide() {
        for (short entry : entries) {
            // A single entry above 255 makes the whole table 16-bit.
            if ((entry & 0xFFFF) > 255) {
                return true;
            }
        }
        return false;
    }
}
