package com.zennonex.com.spire.doc.packages;

/** The glyph data table (glyf): the glyphs at the offsets the loca table of the font gives. */
public class GlyfTable {
    private final byte[] data;

    /** The table over the bytes of the glyf table. */
    public GlyfTable(byte[] data) {
        this.data = data;
    }

    /** The glyph, or null when the id is past the glyphs or the glyph has no outline. */
    public GlyphHeader getGlyphHeader(int glyphId, FontFile fontFile) {
        long[] offsets = locaOffsets(fontFile);
        // The next entry is needed too, since a glyph ends where the next one starts. With no loca
        // table there are no offsets, so every id gives null.
        if (glyphId < 0 || glyphId + 1 >= offsets.length || isEmpty(glyphId, fontFile)) {
            return null;
        }
        return GlyphHeader.parse(data, (int) offsets[glyphId]);
    }

    /** True when the glyph has no outline (its loca entry spans no bytes) or is past the glyphs. */
    public boolean isEmpty(int glyphId, FontFile fontFile) {
        long[] offsets = locaOffsets(fontFile);
        if (glyphId < 0 || glyphId + 1 >= offsets.length) {
            return true;
        }
        // A glyph spans no bytes when the next offset is not above its own. An offset at or past
        // the end of the data also counts as empty and is never read.
        return offsets[glyphId + 1] <= offsets[glyphId] || offsets[glyphId] >= data.length;
    }

    private static long[] locaOffsets(FontFile fontFile) {
        LocaTable loca = (LocaTable) fontFile.getTable(TableTag.of("loca"));
        return loca == null || loca.offsets == null ? new long[0] : loca.offsets;
    }
}
