/*
 * Parses a cmap table into a sorted map from character code to glyph, and can write that map back
 * as cmap bytes. read scans the subtable directory, ranks each entry, seeks to the best one and
 * lets readSubtable fill the map through put, which drops glyph 0. It then copies codes below 256
 * into glyphIndices, folding symbol codes 0xF000 to 0xF0FF onto 0 to 255. filter replaces the map
 * with a chosen set of characters, createGlyphMetrics joins it with width and height tables, and
 * toBytes writes it as format 4, plus format 12 when codes lie past 0xFFFF. The flags set while
 * reading steer getUnicodeId, getFlags and the encoding toBytes writes.
 */
package com.zennonex.com.spire.doc.packages;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CmapTable {

    /** The glyph index of each character code 0 to 255. */
    public int[] glyphIndices = new int[256];

    /** The glyph of each character code, from the subtable taken. */
    private final TreeMap<Integer, Integer> mapping = new TreeMap<Integer, Integer>();
    /**
     * Each flag is set for every directory entry of its kind, not only for the subtable taken, so
     * a font with both symbol and Unicode entries has both flags true.
     */
    private boolean macRoman;
    private boolean symbol;
    private boolean unicode;

    /**
     * Reads the table at the position of the input and takes the best subtable: Unicode full
     * repertoire, then Unicode BMP, then symbol, then Roman of platform 1 (formats 0, 4, 6 and 12).
     */
    public static CmapTable read(SfntInput input) {
        CmapTable table = new CmapTable();
        // Subtable offsets in the directory count from the table start, so that position is kept
        // for the seek below.
        long start = input.getPosition();
        // Skips the table version.
        input.readUnsignedShort();
        int count = input.readUnsignedShort();
        // best stays -1 when no entry is recognised; then no subtable is read and the map stays
        // empty.
        long best = -1;
        int bestRank = -1;
        for (int i = 0; i < count; i++) {
            int platform = input.readUnsignedShort();
            int encoding = input.readUnsignedShort();
            long offset = input.readUnsignedInt2();
            // An unrecognised entry keeps rank -1, which can never beat the starting bestRank of
            // -1, so it is never chosen.
            int rank = -1;
            if (platform == 3 && encoding == 10 || platform == 0 && (encoding == 4 || encoding == 6)) {
                rank = 4;
                table.unicode = true;
            } else if (platform == 3 && encoding == 1 || platform == 0) {
                rank = 3;
                table.unicode = true;
            } else if (platform == 3 && encoding == 0) {
                rank = 2;
                table.symbol = true;
            } else if (platform == 1 && encoding == 0) {
                rank = 1;
                table.macRoman = true;
            }
            // Strict greater-than keeps the first entry of a rank; of two platform 3 encoding 1
            // entries, the first offset wins.
            if (rank > bestRank) {
                bestRank = rank;
                best = offset;
            }
        }
        if (best >= 0) {
            input.setPosition(start + best);
            table.readSubtable(input);
        }
        // The TreeMap runs in ascending code order, so every code below 256 is placed before any
        // 0xF0xx code is reached, and a symbol code only fills a slot still 0; e.g. 0xF041 to
        // glyph 36 fills glyphIndices[0x41] only when code 0x41 itself has no glyph.
        for (Map.Entry<Integer, Integer> entry : table.mapping.entrySet()) {
            int code = entry.getKey();
            if (code < 256) {
                table.glyphIndices[code] = entry.getValue();
            } else if (table.symbol && code >= 0xF000 && code <= 0xF0FF && table.glyphIndices[code - 0xF000] == 0) {
                table.glyphIndices[code - 0xF000] = entry.getValue();
            }
        }
        return table;
    }

    /**
     * Reads the subtable at the input position, format word first, into mapping; any format other
     * than 0, 4, 6 or 12 leaves the map empty.
     */
    private void readSubtable(SfntInput input) {
        int format = input.readUnsignedShort();
        if (format == 0) {
            // Skips length and language; format 0 then holds 256 one-byte glyph ids, one per code.
            input.readUnsignedShort();
            input.readUnsignedShort();
            for (int code = 0; code < 256; code++) {
                put(code, input.readUnsignedByte());
            }
        } else if (format == 4) {
            // Position of the format word, restored after the scan because the idRangeOffset
            // lookups seek around inside the subtable.
            long start = input.getPosition() - 2;
            input.readUnsignedShort();
            input.readUnsignedShort();
            // The header stores the segment count doubled; the three words after it (searchRange,
            // entrySelector, rangeShift) are skipped.
            int segCount = input.readUnsignedShort() / 2;
            input.readUnsignedShort();
            input.readUnsignedShort();
            input.readUnsignedShort();
            int[] ends = new int[segCount];
            int[] starts = new int[segCount];
            int[] deltas = new int[segCount];
            int[] rangeOffsets = new int[segCount];
            for (int i = 0; i < segCount; i++) {
                ends[i] = input.readUnsignedShort();
            }
            // Skips the reserved pad between the endCode and startCode arrays.
            input.readUnsignedShort();
            for (int i = 0; i < segCount; i++) {
                starts[i] = input.readUnsignedShort();
            }
            for (int i = 0; i < segCount; i++) {
                // idDelta is read signed; adding it and masking with 0xFFFF works modulo 65536,
                // e.g. code 0x41 with delta -29 gives glyph 36.
                deltas[i] = input.readShort();
            }
            // Each idRangeOffset is a byte offset measured from that entry's own position, so the
            // start of the array is kept.
            long rangeOffsetStart = input.getPosition();
            for (int i = 0; i < segCount; i++) {
                rangeOffsets[i] = input.readUnsignedShort();
            }
            for (int i = 0; i < segCount; i++) {
                // Stops at code 0xFFFF, the closing segment's code, so the terminator is never
                // entered into the map.
                for (int code = starts[i]; code <= ends[i] && code != 0xFFFF; code++) {
                    int glyph;
                    if (rangeOffsets[i] == 0) {
                        glyph = (code + deltas[i]) & 0xFFFF;
                    } else {
                        // Address is entry i's own position (rangeOffsetStart + 2i) plus its
                        // offset plus 2 bytes per code past the segment start; e.g. i = 1, offset
                        // 6, third code: rangeOffsetStart + 2 + 6 + 4.
                        input.setPosition(rangeOffsetStart + i * 2L + rangeOffsets[i] + (code - starts[i]) * 2L);
                        glyph = input.readUnsignedShort();
                        // A 0 from the glyph array stays 0, meaning no glyph; only other values
                        // get the delta added.
                        if (glyph != 0) {
                            glyph = (glyph + deltas[i]) & 0xFFFF;
                        }
                    }
                    put(code, glyph);
                }
            }
            input.setPosition(start);
        } else if (format == 6) {
            // Skips length and language; format 6 maps entryCount consecutive codes starting at
            // firstCode.
            input.readUnsignedShort();
            input.readUnsignedShort();
            int first = input.readUnsignedShort();
            int entries = input.readUnsignedShort();
            for (int i = 0; i < entries; i++) {
                put(first + i, input.readUnsignedShort());
            }
        } else if (format == 12) {
            // Reads past the reserved word and the length and language fields to reach the group
            // count.
            input.readUnsignedShort();
            input.readUnsignedInt();
            input.readUnsignedInt();
            long groups = input.readUnsignedInt2();
            for (long g = 0; g < groups; g++) {
                long startCode = input.readUnsignedInt2();
                long endCode = input.readUnsignedInt2();
                long glyph = input.readUnsignedInt2();
                // Each group maps consecutive codes to consecutive glyphs from its start glyph,
                // e.g. group 0x20 to 0x22 at glyph 3 gives 0x20 to 3, 0x21 to 4, 0x22 to 5; codes
                // above 0x10FFFF, past Unicode, are not entered.
                for (long code = startCode; code <= endCode && code <= 0x10FFFF; code++) {
                    put((int) code, (int) (glyph + code - startCode));
                }
            }
        }
    }

    /**
     * Glyph 0 means no glyph, so it is never stored; a later put for the same code overwrites an
     * earlier one.
     */
    private void put(int code, int glyph) {
        if (glyph != 0) {
            mapping.put(code, glyph);
        }
    }

    /** The glyph of the character code, 0 when it has none. */
    public int getGlyph(int code) {
        Integer glyph = mapping.get(code);
        return glyph == null ? 0 : glyph;
    }

    /** The glyph of the character code, 0 when it has none. */
    public int getGlyphIndex(int code) {
        return getGlyph(code);
    }

    /**
     * The base a one-byte code is placed on to reach the table's codes: 0xF000 for a symbol
     * table (which maps the codes 0xF000 to 0xF0FF), else 0.
     */
    public int getUnicodeId() {
        // Any Unicode entry gives 0, even when a symbol entry was also seen.
        return symbol && !unicode ? 0xF000 : 0;
    }

    /** Whether the font has a Roman subtable of platform 1. */
    public boolean hasFormat() {
        return macRoman;
    }

    /** Whether the font has a symbol subtable. */
    public boolean hasEntries() {
        return symbol;
    }

    /** Whether the font has a Unicode subtable. */
    public boolean hasSubtable() {
        return unicode;
    }

    /** The PDF font descriptor flags the table tells of: symbolic when it maps symbol codes. */
    public int getFlags() {
        // Returns only 4 or 0, and 4 only when a symbol entry was seen during read.
        return symbol ? 4 : 0;
    }

    /** Keeps the characters of the map only, each mapped to the glyph the map gives it. */
    public void filter(GlyphMap usedChars) {
        // Both the map and the one-byte array are emptied first, so old characters missing from
        // usedChars are gone; a used character with glyph 0 is dropped by put but still writes 0
        // into glyphIndices.
        mapping.clear();
        java.util.Arrays.fill(glyphIndices, 0);
        for (int code : usedChars.keys()) {
            put(code, usedChars.get(code));
            if (code < 256) {
                glyphIndices[code] = usedChars.get(code);
            }
        }
    }

    /**
     * The metrics of every character the table maps: its glyph, advance width and advance height.
     * The characters of the Basic Multilingual Plane are also entered into characterMap, when given.
     */
    public CharacterMap createGlyphMetrics(HmtxTable hmtx, VerticalMetrics vmtx, FontData fontData,
            Hashtable<Character, Integer> characterMap, PostTable post) {
        CharacterMap map = new CharacterMap();
        for (Map.Entry<Integer, Integer> entry : mapping.entrySet()) {
            int glyph = entry.getValue();
            // A missing metrics table gives 0 for that dimension instead of failing.
            int width = hmtx != null ? hmtx.getAdvance(glyph) : 0;
            int height = vmtx != null ? vmtx.getAdvanceHeight(glyph) : 0;
            map.put(entry.getKey(), new CharEntry(glyph, entry.getKey(), width, height));
            // Codes past 0xFFFF do not fit in a char, so they are kept out of characterMap but
            // still go into the returned map.
            if (characterMap != null && entry.getKey() <= 0xFFFF) {
                characterMap.put((char) entry.getKey().intValue(), glyph);
            }
        }
        return map;
    }

    /**
     * The table's bytes: a format 4 subtable (platform 3 Unicode, or symbol for a symbol font) and,
     * when characters lie past the BMP, a format 12 one.
     */
    public byte[] toBytes() {
        // Each run is {first code, last code, first glyph}; a code joins the last run when both it
        // and its glyph follow on by one, e.g. 0x41 to 36, 0x42 to 37, 0x44 to 39 give {0x41,
        // 0x42, 36} and {0x44, 0x44, 39}.
        List<int[]> runs = new ArrayList<int[]>();
        boolean wide = false;
        for (Map.Entry<Integer, Integer> entry : mapping.entrySet()) {
            int code = entry.getKey();
            int glyph = entry.getValue();
            wide |= code > 0xFFFF;
            int[] last = runs.isEmpty() ? null : runs.get(runs.size() - 1);
            if (last != null && last[1] + 1 == code && last[2] + (code - last[0]) == glyph) {
                last[1] = code;
            } else {
                runs.add(new int[] { code, code, glyph });
            }
        }
        byte[] format4 = format4(runs);
        byte[] format12 = wide ? format12(runs) : null;
        int subtables = wide ? 2 : 1;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        short16(out, 0);
        short16(out, subtables);
        // Subtable data starts after the 4-byte header and 8 bytes per directory entry: 12 for one
        // subtable, 20 for two.
        int offset = 4 + 8 * subtables;
        short16(out, 3);
        // Encoding 0 only for a table with a symbol entry and no Unicode one, else 1, matching
        // getUnicodeId.
        short16(out, symbol && !unicode ? 0 : 1);
        int32(out, offset);
        if (wide) {
            short16(out, 3);
            short16(out, 10);
            // The format 12 subtable follows directly after the format 4 one.
            int32(out, offset + format4.length);
        }
        out.write(format4, 0, format4.length);
        if (wide) {
            out.write(format12, 0, format12.length);
        }
        return out.toByteArray();
    }

    private static byte[] format4(List<int[]> runs) {
        List<int[]> segments = new ArrayList<int[]>();
        for (int[] run : runs) {
            // Runs come in ascending code order, so the first run starting past 0xFFFF ends the
            // 16-bit part; a run crossing 0xFFFF is cut at 0xFFFE.
            if (run[0] > 0xFFFF) {
                break;
            }
            // idDelta is first glyph minus first code, written in 16 bits so code plus delta gives
            // the glyph modulo 65536; run {0x41, 0x42, 36} gives -29, stored as 0xFFE3.
            segments.add(new int[] { run[0], Math.min(run[1], 0xFFFE), run[2] - run[0] });
        }
        // Closing segment at 0xFFFF with delta 1, so that code maps to (0xFFFF + 1) & 0xFFFF =
        // glyph 0.
        segments.add(new int[] { 0xFFFF, 0xFFFF, 1 });
        int segCount = segments.size();
        // entrySelector is floor(log2(segCount)) and searchRange twice the largest power of two
        // not above segCount; for 5 segments the loop stops at 2 since 2 << 2 = 8 > 5, giving
        // searchRange 8 and rangeShift 10 - 8 = 2.
        int entrySelector = 0;
        while ((2 << entrySelector) <= segCount) {
            entrySelector++;
        }
        int searchRange = 2 << entrySelector;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        short16(out, 4);
        // Length is 16 bytes of header and reserved pad plus four 2-byte arrays per segment.
        short16(out, 16 + segCount * 8);
        short16(out, 0);
        short16(out, segCount * 2);
        short16(out, searchRange);
        short16(out, entrySelector);
        short16(out, segCount * 2 - searchRange);
        for (int[] s : segments) {
            short16(out, s[1]);
        }
        // The reserved pad between the end and start code arrays.
        short16(out, 0);
        for (int[] s : segments) {
            short16(out, s[0]);
        }
        for (int[] s : segments) {
            short16(out, s[2]);
        }
        // Every idRangeOffset is 0, so each glyph comes from code plus delta and no glyph array is
        // written.
        for (int i = 0; i < segCount; i++) {
            short16(out, 0);
        }
        return out.toByteArray();
    }

    private static byte[] format12(List<int[]> runs) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        short16(out, 12);
        short16(out, 0);
        // Length is a 16-byte header plus 12 bytes per group; all runs serve as groups, so runs
        // below 0x10000 appear here as well.
        int32(out, 16 + runs.size() * 12);
        int32(out, 0);
        int32(out, runs.size());
        for (int[] run : runs) {
            int32(out, run[0]);
            int32(out, run[1]);
            int32(out, run[2]);
        }
        return out.toByteArray();
    }

    /** Writes a big-endian 16-bit value. */
    static void short16(ByteArrayOutputStream out, int value) {
        // ByteArrayOutputStream.write keeps only the low 8 bits, so no mask is needed and negative
        // values come out in two's complement.
        out.write(value >> 8);
        out.write(value);
    }

    /** Writes a big-endian 32-bit value. */
    static void int32(ByteArrayOutputStream out, long value) {
        // Unsigned shifts take each byte from the top down; write keeps the low 8 bits of each.
        out.write((int) (value >>> 24));
        out.write((int) (value >>> 16));
        out.write((int) (value >>> 8));
        out.write((int) value);
    }
}
