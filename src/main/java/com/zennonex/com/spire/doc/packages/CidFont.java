package com.zennonex.com.spire.doc.packages;

import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

/**
 * A CID-keyed font, the descendant of a composite font (CIDFontType0 or CIDFontType2): glyphs are
 * chosen by CID, through the CID-to-glyph map, and widths come from the width array and default
 * width; the keys of all three are ones the font writers hide.
 */
public class CidFont extends TrueTypePdfFont {

    private final Map<Integer, Float> cidWidths = new HashMap<Integer, Float>();
    /**
     * One em when the font gives no default width.
     */
    private float defaultWidth = 1f;
    private int[] cidToGid;

    public CidFont(String baseFontName, PdfObject fontObject, FontDescriptor fontDescriptor) {
        super(baseFontName, fontObject, fontDescriptor);
        PdfNumber dw = TypeCast.tryCast(ObjectResolver.resolve((PdfObject) getFontDict().get("")), PdfNumber.class);
        if (dw != null) {
            // Widths in the font are in thousandths of an em: 500 gives 0.5.
            defaultWidth = dw.floatValue() / 1000f;
        }
        PdfArray w = TypeCast.tryCast(ObjectResolver.resolve((PdfObject) getFontDict().get("")), PdfArray.class);
        if (w != null) {
            readWidths(w);
        }
        PdfStream map = TypeCast.tryCast(ObjectResolver.resolve((PdfObject) getFontDict().get("")), PdfStream.class);
        if (map != null) {
            byte[] data = map.getDataBytes();
            // Two bytes per glyph id, high byte first, so bytes 0x01 0x02 give glyph 258 for that
            // CID. An odd last byte is ignored.
            cidToGid = new int[data.length / 2];
            for (int i = 0; i < cidToGid.length; i++) {
                cidToGid[i] = ((data[2 * i] & 0xFF) << 8) | (data[2 * i + 1] & 0xFF);
            }
        }
    }

    /** Reads /W: "c [w1 w2 ...]" gives widths from CID c on; "c1 c2 w" gives one width to a range. */
    private void readWidths(PdfArray w) {
        int i = 0;
        // Stops when fewer than two items remain, so a trailing lone number is ignored.
        while (i + 1 < w.size()) {
            PdfNumber first = TypeCast.tryCast(ObjectResolver.resolve(w.get(i)), PdfNumber.class);
            PdfObject next = ObjectResolver.resolve(w.get(i + 1));
            if (first == null) {
                // A non-number where a CID should start ends the reading; widths read so far are
                // kept.
                return;
            }
            if (next instanceof PdfArray) {
                PdfArray list = (PdfArray) next;
                for (int k = 0; k < list.size(); k++) {
                    PdfNumber n = TypeCast.tryCast(ObjectResolver.resolve(list.get(k)), PdfNumber.class);
                    if (n != null) {
                        // Widths go to consecutive CIDs: 10 [500 600] gives CID 10 0.5 and CID 11
                        // 0.6. A non-number is skipped but still takes its place, and a later
                        // width for the same CID replaces an earlier one.
                        cidWidths.put(first.intValue() + k, n.floatValue() / 1000f);
                    }
                }
                i += 2;
            } else {
                // A range needs three items; when the third is missing, reading ends.
                if (i + 2 >= w.size()) {
                    return;
                }
                PdfNumber last = TypeCast.tryCast(next, PdfNumber.class);
                PdfNumber width = TypeCast.tryCast(ObjectResolver.resolve(w.get(i + 2)), PdfNumber.class);
                if (last != null && width != null) {
                    // 20 30 250 gives 0.25 to CIDs 20 to 30. The 0x10000 cap limits how many CIDs
                    // one range can add, and a range whose last CID is below its first adds
                    // nothing.
                    for (int c = first.intValue(); c <= last.intValue() && c - first.intValue() < 0x10000; c++) {
                        cidWidths.put(c, width.floatValue() / 1000f);
                    }
                }
                i += 3;
            }
        }
    }

    /** The glyph id of a CID: through /CIDToGIDMap when it is a stream, else the CID itself. */
    private int toGlyphId(int cid) {
        if (cidToGid != null) {
            // CIDs past the end of the map go to glyph 0.
            return cid < cidToGid.length ? cidToGid[cid] : 0;
        }
        return cid;
    }

    /**
     * The glyph of a CID. With a program the CID goes through /CIDToGIDMap; without one the glyph is
     * drawn from a stand-in font by the text {@code name} gives (a glyph name such as "uni4E2D").
     */
    @Override
    public Glyph loadGlyph(char src, String name, FontType fontType) {
        Font program = getProgram();
        float width = getCharWidth(src, name);
        if (program != null) {
            // The char is taken as the CID itself.
            int gid = toGlyphId(src);
            return FontOutlines.glyph(src, name, FontOutlines.outline(program, gid), width);
        }
        Font font = getDrawingFont();
        int gid = FontOutlines.glyphIdOf(font, FontOutlines.unicodeOf(name));
        // A negative glyph id from the lookup falls back to glyph 0.
        return FontOutlines.glyph(src, name, FontOutlines.outline(font, Math.max(gid, 0)), width);
    }

    /** The glyph of a CID in the program (through /CIDToGIDMap); through the encoding when there is no program. */
    @Override
    public GlyphKey getGlyphMapping(char code) {
        if (getProgram() == null) {
            // Without a program the CID map is not used.
            return super.getGlyphMapping(code);
        }
        return new IndexedGlyph(toGlyphId(code));
    }

    /** The width of a CID in em units, from /W, else /DW. */
    @Override
    public float getCharWidth(char code, String name) {
        Float width = cidWidths.get((int) code);
        return width != null ? width : defaultWidth;
    }
}
