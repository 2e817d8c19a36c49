package com.zennonex.com.spire.doc.packages;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/** Puts tables together into a TrueType or OpenType font file: header, table directory, padded tables. */
public class SfntBuilder {
    /**
     * The TreeMap writes the tables sorted by tag, and both the directory loop and the data loop
     * walk it in that same order.
     */
    private final TreeMap<String, byte[]> tables = new TreeMap<String, byte[]>();
    /**
     * 0x00010000 is the TrueType version; setVersion replaces it, for example with 'OTTO' for CFF
     * outlines.
     */
    private int version = 0x00010000;

    public SfntBuilder() {
    }

    /** A builder of a font of the sfnt version (0x00010000 or 'OTTO'). */
    public SfntBuilder(int version) {
        setVersion(version);
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /** Adds the table, or replaces the table of that tag. */
    public void addTable(String tag, byte[] data) {
        tables.put(tag, data);
    }

    public boolean hasTable(String tag) {
        return tables.containsKey(tag);
    }

    /** The font file: tables in tag order, each on a four-byte boundary, with their checksums. */
    public byte[] toByteArray() {
        byte[] head = tables.get("head");
        if (head != null && head.length >= 12) {
            // The table checksum of head is taken with checkSumAdjustment set to 0.
            head = head.clone();
            java.util.Arrays.fill(head, 8, 12, (byte) 0);
            // The array is cloned first, so the caller's head bytes stay unchanged and the builder
            // keeps the zeroed copy.
            tables.put("head", head);
        }
        int numTables = tables.size();
        int entrySelector = 0;
        // entrySelector ends as floor(log2(numTables)). For example, with 11 tables the loop stops
        // at 3 because 2<<3 is 16, more than 11; searchRange is then 8*16 = 128 and rangeShift is
        // 11*16-128 = 48.
        while ((2 << entrySelector) <= numTables) {
            entrySelector++;
        }
        int searchRange = (1 << entrySelector) * 16;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeInt(out, version);
        writeShort(out, numTables);
        // An empty font writes zeros here instead of the searchRange of 16 that the formula would
        // give.
        writeShort(out, numTables == 0 ? 0 : searchRange);
        writeShort(out, numTables == 0 ? 0 : entrySelector);
        writeShort(out, numTables == 0 ? 0 : numTables * 16 - searchRange);
        // The first table follows the 12-byte header and one 16-byte record per table; for
        // example, 11 tables start at 188.
        long offset = 12 + 16L * numTables;
        int headOffset = -1;
        for (Map.Entry<String, byte[]> table : tables.entrySet()) {
            // Tags shorter than four letters are padded with spaces, and longer ones are cut to
            // four.
            byte[] tag = (table.getKey() + "    ").substring(0, 4).getBytes(StandardCharsets.ISO_8859_1);
            out.write(tag, 0, 4);
            writeInt(out, (int) FontTable.calculateChecksum(table.getValue()));
            writeInt(out, (int) offset);
            writeInt(out, table.getValue().length);
            if ("head".equals(table.getKey())) {
                headOffset = (int) offset;
            }
            // Each offset is rounded up to four bytes to match the zero padding written below; for
            // example, a 13-byte table takes 16.
            offset += (table.getValue().length + 3) & ~3;
        }
        for (byte[] data : tables.values()) {
            out.write(data, 0, data.length);
            // Pads each table to a four-byte boundary, so that the next table starts where its
            // directory offset says.
            for (int pad = data.length; (pad & 3) != 0; pad++) {
                out.write(0);
            }
        }
        byte[] font = out.toByteArray();
        if (headOffset >= 0 && tables.get("head").length >= 12) {
            // checkSumAdjustment makes the whole file sum to 0xB1B0AFBA.
            for (int i = 8; i < 12; i++) {
                font[headOffset + i] = 0;
            }
            // Masked to 32 bits, because the difference can go negative.
            long adjustment = (0xB1B0AFBAL - FontTable.calculateChecksum(font)) & 0xFFFFFFFFL;
            font[headOffset + 8] = (byte) (adjustment >>> 24);
            font[headOffset + 9] = (byte) (adjustment >>> 16);
            font[headOffset + 10] = (byte) (adjustment >>> 8);
            font[headOffset + 11] = (byte) adjustment;
        }
        return font;
    }

    /** Writes the font file to the stream. */
    public void writeTo(ContentStream stream) {
        // Only a DataStream can take the bytes; any other stream is rejected before the font is
        // built.
        if (!(stream instanceof DataStream)) {
            throw new IllegalArgumentException("the stream cannot be written");
        }
        byte[] font = toByteArray();
        ((DataStream) stream).write(font, 0, font.length);
    }

    /**
     * Big-endian. ByteArrayOutputStream.write keeps only the low eight bits, so no masking is
     * needed.
     */
    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    private static void writeShort(ByteArrayOutputStream out, int value) {
        out.write(value >>> 8);
        out.write(value);
    }
}
