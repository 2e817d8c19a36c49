package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** The character to glyph mapping table (cmap) with all its subtables. */
public class CharacterMapTable {
    private final List<CharacterMapSubtable> subtables = new ArrayList<CharacterMapSubtable>();

    /** Reads the table from its bytes. */
    public CharacterMapTable(byte[] data) {
        SfntInput in = new SfntInput(data);
        // Skips the version; the count of encoding records follows.
        in.readUnsignedShort();
        int count = in.readUnsignedShort();
        for (int i = 0; i < count; i++) {
            int platformId = in.readUnsignedShort();
            int encodingId = in.readUnsignedShort();
            long offset = in.readUnsignedInt2();
            // Records whose offset is at or past the end of the data are dropped.
            if (offset < data.length) {
                subtables.add(CharacterMapSubtable.read(data, (int) offset, platformId, encodingId));
            }
        }
    }

    /** The subtable of the platform and encoding, or null. */
    public CharacterMapSubtable getSubtable(int platformId, int encodingId) {
        for (CharacterMapSubtable subtable : subtables) {
            if (subtable.getPlatformId() == platformId && subtable.getEncodingId() == encodingId) {
                return subtable;
            }
        }
        return null;
    }

    /**
     * The glyph of the character from the best subtable: Unicode full repertoire, Unicode BMP,
     * the Unicode platform, then symbol (also tried at 0xF000 plus the code), then Mac Roman.
     */
    public int lookup(int code) {
        // The first of these that is present answers, even when it maps the code to 0; symbol and
        // Mac Roman are tried only when none is present.
        int[][] order = {{3, 10}, {3, 1}, {0, 4}, {0, 3}, {0, 1}, {0, 0}};
        for (int[] ids : order) {
            CharacterMapSubtable subtable = getSubtable(ids[0], ids[1]);
            if (subtable != null) {
                return subtable.getGlyphId(code);
            }
        }
        CharacterMapSubtable symbol = getSubtable(3, 0);
        if (symbol != null) {
            int glyph = symbol.getGlyphId(code);
            // Codes up to 0xFF that the symbol subtable lacks are tried again at 0xF000 plus the
            // code: 0x41 as 0xF041.
            return glyph != 0 || code > 0xFF ? glyph : symbol.getGlyphId(0xF000 + code);
        }
        CharacterMapSubtable roman = getSubtable(1, 0);
        return roman != null ? roman.getGlyphId(code) : 0;
    }
}
