/*
 * Builds a map from character code to glyph index for one platform and encoding, read from the
 * bytes of one cmap subtable. The static read method reads the format number at the offset and
 * hands off to the code for that format, which calls put for each code it covers. Put drops glyph
 * 0, so getGlyphId returns 0 both for codes the subtable does not cover and for codes mapped to
 * the missing glyph.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/** One subtable of a cmap table: the glyph of each character code for a platform and encoding. */
public class CharacterMapSubtable {
    private final int platformId;
    private final int encodingId;
    private final Map<Integer, Integer> glyphs = new HashMap<Integer, Integer>();

    public CharacterMapSubtable(int platformId, int encodingId) {
        this.platformId = platformId;
        this.encodingId = encodingId;
    }

    public int getPlatformId() {
        return platformId;
    }

    public int getEncodingId() {
        return encodingId;
    }

    /** The glyph of the code, 0 when the subtable does not map it. */
    public int getGlyphId(int code) {
        Integer glyph = glyphs.get(code);
        return glyph == null ? 0 : glyph;
    }

    void put(int code, int glyph) {
        if (glyph != 0) {
            glyphs.put(code, glyph);
        }
    }

    /** Reads a subtable of format 0, 4, 6 or 12 at the offset; other formats map nothing. */
    static CharacterMapSubtable read(byte[] data, int offset, int platformId, int encodingId) {
        CharacterMapSubtable table = new CharacterMapSubtable(platformId, encodingId);
        SfntInput in = new SfntInput(data);
        in.setPosition(offset);
        int format = in.readUnsignedShort();
        switch (format) {
            case 0:
                // Skips the length and language fields that come before the 256 one-byte glyph
                // indices of codes 0 to 255.
                in.readUnsignedShort();
                in.readUnsignedShort();
                for (int code = 0; code < 256; code++) {
                    table.put(code, in.readUnsignedByte());
                }
                break;
            case 4:
                readFormat4(in, offset, table);
                break;
            case 6: {
                // Skips length and language; the codes then run from first to first + count - 1,
                // each with one glyph.
                in.readUnsignedShort();
                in.readUnsignedShort();
                int first = in.readUnsignedShort();
                int count = in.readUnsignedShort();
                for (int i = 0; i < count; i++) {
                    table.put(first + i, in.readUnsignedShort());
                }
                break;
            }
            case 12: {
                // Skips the reserved, length and language fields. Each group then maps a code
                // range onto consecutive glyphs: start 0x4E00, end 0x4E02 and glyph 100 give
                // glyphs 100, 101 and 102.
                in.readUnsignedShort();
                in.readUnsignedInt();
                in.readUnsignedInt();
                long groups = in.readUnsignedInt2();
                for (long g = 0; g < groups; g++) {
                    long start = in.readUnsignedInt2();
                    long end = in.readUnsignedInt2();
                    long glyph = in.readUnsignedInt2();
                    // The bound stops at the last Unicode code point, so a large end value cannot
                    // run past it.
                    for (long code = start; code <= end && code <= 0x10FFFF; code++) {
                        table.put((int) code, (int) (glyph + code - start));
                    }
                }
                break;
            }
            default:
                break;
        }
        return table;
    }

    private static void readFormat4(SfntInput in, int offset, CharacterMapSubtable table) {
        // Skips length and language, halves the stored doubled segment count, then skips
        // searchRange, entrySelector and rangeShift.
        in.readUnsignedShort();
        in.readUnsignedShort();
        int segCount = in.readUnsignedShort() / 2;
        in.readUnsignedShort();
        in.readUnsignedShort();
        in.readUnsignedShort();
        int[] endCodes = new int[segCount];
        for (int i = 0; i < segCount; i++) {
            endCodes[i] = in.readUnsignedShort();
        }
        in.readUnsignedShort();
        int[] startCodes = new int[segCount];
        for (int i = 0; i < segCount; i++) {
            startCodes[i] = in.readUnsignedShort();
        }
        int[] deltas = new int[segCount];
        for (int i = 0; i < segCount; i++) {
            // Deltas are signed and the sum is masked to 16 bits. Code 0x41 with delta -29 gives
            // glyph 36, and code 10 with delta -20 wraps to 65526.
            deltas[i] = in.readShort();
        }
        // Kept because each range offset counts bytes from its own entry, not from the start of
        // the subtable.
        int rangeOffsetStart = (int) in.getPosition();
        int[] rangeOffsets = new int[segCount];
        for (int i = 0; i < segCount; i++) {
            rangeOffsets[i] = in.readUnsignedShort();
        }
        for (int i = 0; i < segCount; i++) {
            // Code 0xFFFF is never mapped; it closes the last segment.
            for (int code = startCodes[i]; code <= endCodes[i] && code != 0xFFFF; code++) {
                int glyph;
                if (rangeOffsets[i] == 0) {
                    glyph = (code + deltas[i]) & 0xFFFF;
                } else {
                    // The address is the entry's own position, plus its offset, plus two bytes for
                    // each code past the segment start. Moving the reader here is harmless because
                    // all four arrays have already been read.
                    int at = rangeOffsetStart + i * 2 + rangeOffsets[i] + (code - startCodes[i]) * 2;
                    in.setPosition(at);
                    glyph = in.readUnsignedShort();
                    // A zero from the glyph array stays 0, the missing glyph, and gets no delta.
                    if (glyph != 0) {
                        glyph = (glyph + deltas[i]) & 0xFFFF;
                    }
                }
                table.put(code, glyph);
            }
        }
    }
}
