/*
 * Walks an EMF byte array record by record, reading each record's type and size as little-endian
 * ints. For each text-out record it decodes the string into the returned list in file order:
 * UTF-16LE for the W form, Latin-1 for the A form. It stops at the EOF record, at a size below 8,
 * or when fewer than 8 bytes remain.
 */
package com.zennonex.com.spire.doc.packages;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** Collects the strings of the text records (EMR_EXTTEXTOUTA, EMR_EXTTEXTOUTW) of an EMF. */
public final class EmfTextExtractor {

    private static final int EMR_EOF = 14;
    private static final int EMR_EXTTEXTOUTA = 83;
    private static final int EMR_EXTTEXTOUTW = 84;

    private EmfTextExtractor() {
    }

    public static ArrayList<String> readLines(byte[] data) {
        ArrayList<String> lines = new ArrayList<>();
        int pos = 0;
        while (pos + 8 <= data.length) {
            int type = s32(data, pos);
            int size = s32(data, pos + 4);
            if (size < 8 || type == EMR_EOF) {
                break;
            }
            // The 52-byte bound makes sure the count at 44 and the offset at 48 can be read.
            if ((type == EMR_EXTTEXTOUTW || type == EMR_EXTTEXTOUTA) && pos + 52 <= data.length) {
                // EMRTEXT starts at 36: reference point, character count, string offset
                int count = s32(data, pos + 44);
                int offset = s32(data, pos + 48);
                int start = pos + offset;
                if (type == EMR_EXTTEXTOUTW) {
                    // The count is in characters, so the W form takes two bytes each, clamped to
                    // the bytes left. For example, count 5 at start 100 in a 106-byte array gives
                    // 6 bytes, which is three characters.
                    int n = Math.max(0, Math.min(count * 2, data.length - start));
                    lines.add(new String(data, start, n, StandardCharsets.UTF_16LE));
                } else {
                    int n = Math.max(0, Math.min(count, data.length - start));
                    lines.add(new String(data, start, n, StandardCharsets.ISO_8859_1));
                }
            }
            // Advancing by the record's own size skips records of every other type.
            pos += size;
        }
        return lines;
    }

    private static int s32(byte[] d, int i) {
        // Builds a little-endian 32-bit value, and the shift of the top byte by 24 carries its
        // sign.
        return (d[i] & 0xFF) | (d[i + 1] & 0xFF) << 8 | (d[i + 2] & 0xFF) << 16 | (d[i + 3] & 0xFF) << 24;
    }
}
