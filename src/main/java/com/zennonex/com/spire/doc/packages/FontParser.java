/*
 * Parses TrueType/OpenType bytes into a FontMetrics. loadFontFromBytes finds the table directory
 * (for a collection, the first font's), maps each tag to its offset and length, then reads fields
 * at fixed offsets within those tables. readCmap fills a 256-entry code-to-glyph array, which the
 * width loop then uses to pick each code's advance. Reads are absolute big-endian ByteBuffer gets,
 * so no read position is shared. writeAllTables copies the font's bytes unchanged.
 */
package com.zennonex.com.spire.doc.packages;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/** Reads the metrics of a TrueType/OpenType font from its bytes, and writes the tables of a font. */
public class FontParser {

    /**
     * Where one table lies in the file; the offset counts from the start of the whole file,
     * collections included.
     */
    private static final class Table {
        final int offset;
        final int length;

        Table(int offset, int length) {
            this.offset = offset;
            this.length = length;
        }
    }

    public FontParser() {
    }

    /** The metrics of the font file held in {@code data} (the first font of a collection). */
    public FontMetrics loadFontFromBytes(byte[] data, String fontName) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        ByteBuffer buf = ByteBuffer.wrap(data);
        int base = 0;
        // A collection header holds the tag, a version, the font count at 8 and the font offsets
        // from 12, so the int at 12 is where the first font's directory starts.
        if (data.length >= 12 && buf.getInt(0) == 0x74746366) { // 'ttcf'
            base = buf.getInt(12);
        }
        Map<String, Table> tables = readDirectory(buf, base);
        FontMetrics m = new FontMetrics();

        Table head = tables.get("head");
        if (head != null) {
            // Masked because units per em is unsigned; the bounding box and the vertical metrics
            // below stay signed.
            m.unitsPerEm = buf.getShort(head.offset + 18) & 0xFFFF;
            m.boundingBox = new BoundingBox(buf.getShort(head.offset + 36), buf.getShort(head.offset + 38),
                    buf.getShort(head.offset + 40), buf.getShort(head.offset + 42));
            m.macStyle = buf.getShort(head.offset + 44) & 0xFFFF;
        }
        Table hhea = tables.get("hhea");
        int numberOfHMetrics = 0;
        if (hhea != null) {
            m.ascent = buf.getShort(hhea.offset + 4);
            // Kept signed, so a descent below the baseline comes out negative, as
            // FontMetrics.getDescent expects.
            m.descent = buf.getShort(hhea.offset + 6);
            m.leading = buf.getShort(hhea.offset + 8);
            numberOfHMetrics = buf.getShort(hhea.offset + 34) & 0xFFFF;
        }
        Table post = tables.get("post");
        if (post != null) {
            // The italic angle is 16.16 fixed point: 0xFFF40000 (-786432) gives -12 degrees.
            m.italicAngle = buf.getInt(post.offset + 4) / 65536f;
            m.fixedPitch = buf.getInt(post.offset + 12) != 0;
        }
        Table os2 = tables.get(TableTag.of("").toString());
        int[] unicodeBits = new int[4];
        int[] codePageBits = new int[2];
        if (os2 != null) {
            for (int i = 0; i < 10; i++) {
                m.panose[i] = buf.get(os2.offset + 32 + i);
            }
            for (int i = 0; i < 4; i++) {
                unicodeBits[i] = buf.getInt(os2.offset + 42 + 4 * i);
            }
            int version = buf.getShort(os2.offset) & 0xFFFF;
            // The later fields are read only when the version has them and the table is long
            // enough, so a short table leaves them zero.
            if (version >= 1 && os2.length >= 86) {
                codePageBits[0] = buf.getInt(os2.offset + 78);
                codePageBits[1] = buf.getInt(os2.offset + 82);
            }
            if (version >= 2 && os2.length >= 90) {
                m.capHeight = buf.getShort(os2.offset + 88);
            }
        }
        // When no cap height was read, the ascent stands in for it.
        if (m.capHeight == 0) {
            m.capHeight = m.ascent;
        }
        // No table read here gives a stem width, so a fixed 80 is set.
        m.stemV = 80;
        m.setUnicodeRanges(new UnicodeRanges(unicodeBits[0], unicodeBits[1], unicodeBits[2], unicodeBits[3]));
        m.setCodePageRanges(new CodePageRanges(codePageBits[0], codePageBits[1]));

        int[] glyphOfCode = new int[256];
        Table cmap = tables.get("cmap");
        if (cmap != null) {
            m.symbolic = readCmap(buf, cmap, glyphOfCode);
        }
        Table hmtx = tables.get(TableTag.of("").toString());
        if (hmtx != null && numberOfHMetrics > 0) {
            for (int code = 0; code < 256; code++) {
                // Glyphs past the last full metric share its advance, hence the clamp; an unmapped
                // code keeps glyph 0 and takes its width.
                int glyph = Math.min(glyphOfCode[code], numberOfHMetrics - 1);
                m.widths[code] = buf.getShort(hmtx.offset + 4 * glyph) & 0xFFFF;
            }
        }
        return m;
    }

    private static Map<String, Table> readDirectory(ByteBuffer buf, int base) {
        Map<String, Table> tables = new HashMap<String, Table>();
        // Directory records start 12 bytes after the font's start, 16 bytes each: tag, checksum,
        // offset at 8, length at 12.
        int numTables = buf.getShort(base + 4) & 0xFFFF;
        for (int i = 0; i < numTables; i++) {
            int rec = base + 12 + 16 * i;
            byte[] tag = new byte[4];
            for (int k = 0; k < 4; k++) {
                tag[k] = buf.get(rec + k);
            }
            tables.put(new String(tag, java.nio.charset.StandardCharsets.ISO_8859_1),
                    new Table(buf.getInt(rec + 8), buf.getInt(rec + 12)));
        }
        return tables;
    }

    /**
     * Fills the glyph ids of the codes 0-255 from a format 4 subtable: the symbol subtable (platform 3,
     * encoding 0; codes 0xF000 + c) when there is one, else the Unicode subtable.
     *
     * @return true when the font has a symbol subtable
     */
    private static boolean readCmap(ByteBuffer buf, Table cmap, int[] glyphOfCode) {
        int count = buf.getShort(cmap.offset + 2) & 0xFFFF;
        int symbolOffset = -1;
        int unicodeOffset = -1;
        for (int i = 0; i < count; i++) {
            int rec = cmap.offset + 4 + 8 * i;
            int platform = buf.getShort(rec) & 0xFFFF;
            int encoding = buf.getShort(rec + 2) & 0xFFFF;
            int offset = cmap.offset + buf.getInt(rec + 4);
            // Only format 4 subtables count; when two of one kind appear, the later one wins.
            if ((buf.getShort(offset) & 0xFFFF) != 4) {
                continue;
            }
            if (platform == 3 && encoding == 0) {
                symbolOffset = offset;
            } else if (platform == 3 && encoding == 1 || platform == 0) {
                unicodeOffset = offset;
            }
        }
        boolean symbolic = symbolOffset >= 0;
        int sub = symbolic ? symbolOffset : unicodeOffset;
        if (sub < 0) {
            return symbolic;
        }
        // The header stores the segment count doubled; the end codes, a 2-byte pad, then the
        // start, delta and range-offset arrays follow it.
        int segCount = (buf.getShort(sub + 6) & 0xFFFF) / 2;
        int endCodes = sub + 14;
        int startCodes = endCodes + 2 * segCount + 2;
        int deltas = startCodes + 2 * segCount;
        int rangeOffsets = deltas + 2 * segCount;
        for (int code = 0; code < 256; code++) {
            // Symbol fonts map their byte codes into U+F000-F0FF, so code 0x41 is looked up as
            // 0xF041.
            int c = symbolic ? 0xF000 + code : code;
            for (int s = 0; s < segCount; s++) {
                int end = buf.getShort(endCodes + 2 * s) & 0xFFFF;
                // Segments are sorted by end code, so the first segment ending at or after c is
                // the only one that can hold it; the break below stops there, whether or not c
                // reaches its start, and a code before the start keeps glyph 0.
                if (c > end) {
                    continue;
                }
                int start = buf.getShort(startCodes + 2 * s) & 0xFFFF;
                if (c >= start) {
                    int delta = buf.getShort(deltas + 2 * s);
                    int ro = buf.getShort(rangeOffsets + 2 * s) & 0xFFFF;
                    int glyph;
                    if (ro == 0) {
                        // With a start of 0x20 and a delta of -29, code 0x41 (65) maps to glyph
                        // 36, taken modulo 65536.
                        glyph = (c + delta) & 0xFFFF;
                    } else {
                        // The range offset counts from its own slot in the array, so the glyph id
                        // lies that many bytes on, plus two per code past the segment's start.
                        int at = rangeOffsets + 2 * s + ro + 2 * (c - start);
                        glyph = buf.getShort(at) & 0xFFFF;
                        if (glyph != 0) {
                            glyph = (glyph + delta) & 0xFFFF;
                        }
                    }
                    glyphOfCode[code] = glyph;
                }
                break;
            }
        }
        return symbolic;
    }

    /** Writes the whole font file of {@code fontData} to {@code output}. */
    public void writeAllTables(FontData fontData, ByteArrayStream output) {
        // The stored bytes are copied as a whole, with no table rebuilt.
        byte[] bytes = fontData.getFontData();
        if (bytes == null) {
            throw new FontException("The font has no data to write.");
        }
        output.write(bytes, 0, bytes.length);
    }
}
