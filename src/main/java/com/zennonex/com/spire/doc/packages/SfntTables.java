/*
 * Works on sfnt font bytes directly. read picks one font's table directory, in a plain file or a
 * collection, and copies each table out by tag. write lays a tag-to-bytes map back out as a
 * single-font file with directory, checksums and four-byte padding. nameTable builds a minimal
 * naming table, and metrics reads size values from head and hhea through read. All multi-byte
 * values are big-endian, read by u16/u32 and written by writeU16/writeU32.
 */
package com.zennonex.com.spire.doc.packages;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/** Reads and writes the table directory of TrueType/OpenType files and collections. */
final class SfntTables {

    private static final int TTC_TAG = 0x74746366;

    private SfntTables() {
    }

    private static int u16(byte[] d, int at) {
        return ((d[at] & 0xFF) << 8) | (d[at + 1] & 0xFF);
    }

    /**
     * Values of 2^31 and more come out negative; read relies on its start >= 0 test to drop such
     * offsets.
     */
    private static int u32(byte[] d, int at) {
        return ((d[at] & 0xFF) << 24) | ((d[at + 1] & 0xFF) << 16) | ((d[at + 2] & 0xFF) << 8) | (d[at + 3] & 0xFF);
    }

    /** The tables of font {@code index} of the file (0 for a single font), by tag; empty when the data is no sfnt. */
    static Map<String, byte[]> read(byte[] data, int index) {
        Map<String, byte[]> tables = new TreeMap<String, byte[]>();
        if (data == null || data.length < 12) {
            return tables;
        }
        int offset = 0;
        // In a collection the word at 8 is the font count, and an array of font offsets starts at
        // 12; font 1 of two reads its offset from bytes 16 to 19.
        if (u32(data, 0) == TTC_TAG) {
            int count = u32(data, 8);
            if (index < 0 || index >= count || 12 + 4 * index + 4 > data.length) {
                return tables;
            }
            offset = u32(data, 12 + 4 * index);
        }
        if (offset + 12 > data.length) {
            return tables;
        }
        int numTables = u16(data, offset + 4);
        // Each record is 16 bytes after the 12-byte header: tag, checksum, offset, length. A
        // record past the data ends the loop, and a table reaching past the data is left out.
        for (int i = 0; i < numTables; i++) {
            int rec = offset + 12 + 16 * i;
            if (rec + 16 > data.length) {
                break;
            }
            String tag = new String(data, rec, 4, StandardCharsets.ISO_8859_1);
            int start = u32(data, rec + 8);
            int length = u32(data, rec + 12);
            if (start >= 0 && length >= 0 && start + length <= data.length) {
                byte[] table = new byte[length];
                System.arraycopy(data, start, table, 0, length);
                // A repeated tag replaces the earlier table, and the TreeMap keeps tags in sorted
                // order.
                tables.put(tag, table);
            }
        }
        return tables;
    }

    /** A single-font file holding the tables, with its directory and checksums. */
    static byte[] write(Map<String, byte[]> tables) {
        int n = tables.size();
        int searchRange = 1;
        int entrySelector = 0;
        // Finds the largest power of two not above n. For n = 10 this gives searchRange 8 (then
        // 128 after scaling) and entrySelector 3, so the range shift is 160 - 128 = 32.
        while (searchRange * 2 <= n) {
            searchRange *= 2;
            entrySelector++;
        }
        searchRange *= 16;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeU32(out, tables.containsKey(TableTag.of("").toString()) ? 0x4F54544F : 0x00010000);
        writeU16(out, n);
        writeU16(out, searchRange);
        writeU16(out, entrySelector);
        writeU16(out, n * 16 - searchRange);
        int offset = 12 + 16 * n;
        // Offsets assume the table data follows in this same iteration order, each table padded to
        // four bytes; a 5-byte table moves the next offset by 8.
        for (Map.Entry<String, byte[]> e : tables.entrySet()) {
            byte[] table = e.getValue();
            out.write(e.getKey().getBytes(StandardCharsets.ISO_8859_1), 0, 4);
            writeU32(out, (int) FontTable.calculateChecksum(table));
            writeU32(out, offset);
            writeU32(out, table.length);
            offset += (table.length + 3) & ~3;
        }
        for (byte[] table : tables.values()) {
            out.write(table, 0, table.length);
            for (int pad = table.length; (pad & 3) != 0; pad++) {
                out.write(0);
            }
        }
        return out.toByteArray();
    }

    /** A 'name' table (format 0, Windows Unicode, US English) with the family, full and PostScript names. */
    static byte[] nameTable(String family, String full, String postScript) {
        String[] values = {family, "Regular", full, postScript.replace(" ", "")};
        int[] ids = {1, 2, 4, 6};
        ByteArrayOutputStream strings = new ByteArrayOutputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeU16(out, 0);
        writeU16(out, ids.length);
        // String storage starts after the 6-byte header and four 12-byte records, at byte 54.
        writeU16(out, 6 + 12 * ids.length);
        for (int i = 0; i < ids.length; i++) {
            byte[] text = values[i].getBytes(StandardCharsets.UTF_16BE);
            writeU16(out, 3);
            writeU16(out, 1);
            writeU16(out, 0x409);
            writeU16(out, ids[i]);
            writeU16(out, text.length);
            // Offsets are relative to string storage. A family of "Ab" takes bytes 0 to 3, so
            // "Regular" starts at 4.
            writeU16(out, strings.size());
            strings.write(text, 0, text.length);
        }
        byte[] s = strings.toByteArray();
        out.write(s, 0, s.length);
        return out.toByteArray();
    }

    /** Units per em (head), ascender, descender and line gap (hhea) in font units; null without those tables. */
    static FontMetrics metrics(byte[] data, int index) {
        Map<String, byte[]> tables = read(data, index);
        byte[] head = tables.get("head");
        byte[] hhea = tables.get("hhea");
        if (head == null || head.length < 20 || hhea == null || hhea.length < 10) {
            return null;
        }
        FontMetrics m = new FontMetrics();
        m.unitsPerEm = u16(head, 18);
        // Casting to short makes these values signed: bytes FF 38 give 65336, which is read as
        // -200.
        m.ascent = (short) u16(hhea, 4);
        m.descent = (short) u16(hhea, 6);
        m.leading = (short) u16(hhea, 8);
        return m;
    }

    private static void writeU16(ByteArrayOutputStream out, int v) {
        out.write((v >> 8) & 0xFF);
        out.write(v & 0xFF);
    }

    private static void writeU32(ByteArrayOutputStream out, int v) {
        writeU16(out, v >>> 16);
        writeU16(out, v & 0xFFFF);
    }
}
