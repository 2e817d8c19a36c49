/*
 * Scans WMF bytes record by record and returns the strings of the two text-output record kinds in
 * the order they appear. readLines skips an optional 22-byte lead header and then the standard
 * header, and walks the records by their size fields. The private helpers read little-endian
 * fields and turn byte runs into strings with one character per byte.
 */
package com.zennonex.com.spire.doc.packages;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** Collects the strings of the text records (META_TEXTOUT, META_EXTTEXTOUT) of a WMF. */
public final class WmfTextExtractor {

    private static final int META_TEXTOUT = 0x0521;
    private static final int META_EXTTEXTOUT = 0x0A32;
    private static final int ETO_OPAQUE = 0x0002;
    private static final int ETO_CLIPPED = 0x0004;

    private WmfTextExtractor() {
    }

    public static ArrayList<String> readLines(byte[] data) {
        ArrayList<String> lines = new ArrayList<>();
        int pos = 0;
        // The 22 bytes are skipped only when the first four bytes equal this constant.
        if (data.length >= 22 && u32(data, 0) == 0x9AC6CDD7L) {
            pos = 22;
        }
        // the header gives its own size in 16-bit words
        pos += u16(data, pos + 2) * 2;
        while (pos + 6 <= data.length) {
            // Record sizes count 16-bit words, so a size field of 5 means 10 bytes.
            long size = u32(data, pos) * 2;
            int function = u16(data, pos + 4);
            // A size smaller than the 6-byte record header, or a function of 0, ends the scan.
            if (size < 6 || function == 0) {
                break;
            }
            int p = pos + 6;
            if (function == META_TEXTOUT) {
                int length = u16(data, p);
                lines.add(text(data, p + 2, length));
            } else if (function == META_EXTTEXTOUT) {
                int length = u16(data, p + 4);
                int options = u16(data, p + 6);
                // When either option bit is set, an 8-byte rectangle comes before the string, so
                // the text starts at p+16 instead of p+8.
                int start = p + 8 + ((options & (ETO_OPAQUE | ETO_CLIPPED)) != 0 ? 8 : 0);
                lines.add(text(data, start, length));
            }
            pos += (int) size;
        }
        return lines;
    }

    private static String text(byte[] data, int start, int length) {
        // Clamps the length to the bytes left after start.
        int n = Math.max(0, Math.min(length, data.length - start));
        return new String(data, start, n, StandardCharsets.ISO_8859_1);
    }

    private static int u16(byte[] d, int i) {
        return (d[i] & 0xFF) | (d[i + 1] & 0xFF) << 8;
    }

    private static long u32(byte[] d, int i) {
        // The mask keeps the combined value unsigned.
        return (u16(d, i) | (long) u16(d, i + 2) << 16) & 0xFFFFFFFFL;
    }
}
