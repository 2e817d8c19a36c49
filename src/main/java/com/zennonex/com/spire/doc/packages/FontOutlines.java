package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;

import java.awt.Font;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.font.LineMetrics;
import java.awt.geom.AffineTransform;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Glyph outlines and metrics of font programs, read through java.awt. Outlines are in em units
 * (1 is the font size), y growing downwards, the origin on the baseline.
 */
final class FontOutlines {

    /**
     * Fonts are derived at this size and every result is divided by it: an advance of 500 at 1000
     * points is 0.5 em.
     */
    private static final float SIZE = 1000f;
    /**
     * A null transform is the identity. Fractional metrics are on, so advances are not rounded to
     * whole units.
     */
    private static final FontRenderContext FRC = new FontRenderContext(null, true, true);
    private static final AffineTransform TO_EM = AffineTransform.getScaleInstance(1 / SIZE, 1 / SIZE);

    private FontOutlines() {
    }

    /** The program of a font file stream (FontFile, FontFile2 or FontFile3), or null when java.awt cannot read it. */
    static Font load(PdfObject fontFile) {
        return load(programBytes(fontFile), 0);
    }

    /**
     * The bytes of a font file stream as java.awt reads them: a TrueType/OpenType file as it is, a
     * Type 1 program (clear text and encrypted part, told apart by /Length1 and /Length2) as PFB
     * segments; null when the stream holds neither (a bare CFF program).
     */
    static byte[] programBytes(PdfObject fontFile) {
        PdfStream stream = TypeCast.tryCast(ObjectResolver.resolve(fontFile), PdfStream.class);
        if (stream == null) {
            return null;
        }
        byte[] data = stream.getDataBytes();
        // Fewer than four bytes cannot hold the sfnt tag checked below.
        if (data == null || data.length < 4) {
            return null;
        }
        // Bytes already in a recognised form pass through untouched; only other data is rewrapped
        // using the two lengths.
        if (isType1(data) || isSfnt(data)) {
            return data;
        }
        PdfNumber length1 = TypeCast.tryCast(ObjectResolver.resolve((PdfObject) stream.get("Length1")), PdfNumber.class);
        PdfNumber length2 = TypeCast.tryCast(ObjectResolver.resolve((PdfObject) stream.get("Length2")), PdfNumber.class);
        // Both lengths are needed; with only one of them the stream is given up.
        if (length1 != null && length2 != null) {
            return toPfb(data, length1.intValue(), length2.intValue());
        }
        return null;
    }

    /** The font {@code index} of program bytes (a collection holds several), at the outline size; null when java.awt cannot read them. */
    static Font load(byte[] data, int index) {
        if (data == null || data.length < 4) {
            return null;
        }
        try {
            if (isType1(data)) {
                return Font.createFont(Font.TYPE1_FONT, new ByteArrayInputStream(data)).deriveFont(SIZE);
            }
            if (isSfnt(data)) {
                Font[] fonts = Font.createFonts(new ByteArrayInputStream(data));
                // A negative index takes the first font and one past the end takes the last, so a
                // bad index never throws.
                return fonts.length == 0 ? null : fonts[Math.min(Math.max(index, 0), fonts.length - 1)].deriveFont(SIZE);
            }
        } catch (Exception e) {
            // Any failure from java.awt, such as malformed data or an unsupported format, comes
            // back as null.
            return null;
        }
        return null;
    }

    /** True for a Type 1 program in PFA ("%!") or PFB (0x80 0x01) form. */
    static boolean isType1(byte[] d) {
        // A PFB segment starts with 0x80 and then its type; type 1 is a clear-text segment.
        return d.length >= 2 && ((d[0] == '%' && d[1] == '!') || ((d[0] & 0xFF) == 0x80 && d[1] == 1));
    }

    /** True for a TrueType or OpenType file or a TrueType collection. */
    static boolean isSfnt(byte[] d) {
        if (d.length < 4) {
            return false;
        }
        int tag = ((d[0] & 0xFF) << 24) | ((d[1] & 0xFF) << 16) | ((d[2] & 0xFF) << 8) | (d[3] & 0xFF);
        // The accepted tags are 0x00010000 and 'true' for TrueType, 'OTTO' for CFF-based OpenType,
        // and 'ttcf' for a collection.
        return tag == 0x00010000 || tag == 0x74727565 || tag == 0x4F54544F || tag == 0x74746366;
    }

    /** Wraps the clear and encrypted parts of a Type 1 program as PFB segments. */
    private static byte[] toPfb(byte[] data, int clear, int encrypted) {
        // Lengths are clipped to the data, so a /Length1 or /Length2 larger than the stream never
        // reads past it.
        clear = Math.min(clear, data.length);
        encrypted = Math.min(encrypted, data.length - clear);
        // 18 covers three 6-byte segment headers. The 2-byte end marker fits because the stream
        // grows as needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length + 18);
        segment(out, 1, data, 0, clear);
        segment(out, 2, data, clear, encrypted);
        // Bytes after the encrypted part go out as a further clear-text segment.
        int rest = data.length - clear - encrypted;
        if (rest > 0) {
            segment(out, 1, data, clear + encrypted, rest);
        }
        // 0x80 0x03 is the PFB end-of-file marker.
        out.write(0x80);
        out.write(3);
        return out.toByteArray();
    }

    private static void segment(ByteArrayOutputStream out, int type, byte[] data, int offset, int length) {
        out.write(0x80);
        out.write(type);
        // The length is written low byte first: 1000 bytes give E8 03 00 00.
        out.write(length & 0xFF);
        out.write((length >> 8) & 0xFF);
        out.write((length >> 16) & 0xFF);
        out.write((length >>> 24) & 0xFF);
        out.write(data, offset, length);
    }

    /** A system font standing in for a font that is not embedded, chosen by its name. */
    static Font substitute(String baseFont, int style) {
        String name = baseFont == null ? "" : baseFont.toLowerCase();
        String family;
        if (name.contains("courier") || name.contains("mono")) {
            family = Font.MONOSPACED;
        } else if (name.contains("times") || name.contains("serif") && !name.contains("sans")) {
            family = Font.SERIF;
        } else {
            family = Font.SANS_SERIF;
        }
        // Bit 1 is bold and bit 2 italic, the same numbering as FontProvider's styles.
        int awtStyle = ((style & 1) != 0 ? Font.BOLD : 0) | ((style & 2) != 0 ? Font.ITALIC : 0);
        // Created at size 1 and then derived to SIZE, so its metrics scale like those of loaded
        // programs.
        return new Font(family, awtStyle, 1).deriveFont(SIZE);
    }

    /** The glyph id the font's character map gives the code point, or -1 when it has none. */
    static int glyphIdOf(Font font, int codePoint) {
        // The -1 from unicodeOf and code points missing from the font's map both stop here, before
        // any glyph vector is built.
        if (font == null || codePoint < 0 || !font.canDisplay(codePoint)) {
            return -1;
        }
        GlyphVector gv = font.createGlyphVector(FRC, new String(Character.toChars(codePoint)));
        // A code point that maps to several glyphs yields only the first.
        return gv.getNumGlyphs() == 0 ? -1 : gv.getGlyphCode(0);
    }

    /** The outline of a glyph id in em units. */
    static GlyphPath outline(Font font, int glyphId) {
        // Ids out of range give an empty path rather than an exception.
        if (font == null || glyphId < 0 || glyphId >= font.getNumGlyphs()) {
            return new GlyphPath();
        }
        GlyphVector gv = font.createGlyphVector(FRC, new int[] {glyphId});
        Shape shape = gv.getGlyphOutline(0);
        // Scales the 1000-point outline down to em units.
        return GlyphPath.from(TO_EM.createTransformedShape(shape));
    }

    /** The advance width of a glyph id in em units. */
    static float advance(Font font, int glyphId) {
        if (font == null || glyphId < 0 || glyphId >= font.getNumGlyphs()) {
            return 0;
        }
        GlyphVector gv = font.createGlyphVector(FRC, new int[] {glyphId});
        return gv.getGlyphMetrics(0).getAdvanceX() / SIZE;
    }

    /** Ascent, descent (positive, below the baseline) and leading of the font in em units. */
    static float[] lineMetrics(Font font) {
        LineMetrics lm = font.getLineMetrics("Hg", FRC);
        // java.awt gives all three as positive values; metrics() negates the descent to put it
        // below zero.
        return new float[] {lm.getAscent() / SIZE, lm.getDescent() / SIZE, lm.getLeading() / SIZE};
    }

    /** A glyph with its outline and its advance (in em units) set. */
    static Glyph glyph(char code, String name, GlyphPath path, float advance) {
        Glyph glyph = new Glyph(code, name, path);
        glyph.setAdvance(new PointF(advance, 0));
        glyph.getOrigin().setX(advance);
        return glyph;
    }

    /** The Unicode value a glyph name stands for, or -1. */
    static int unicodeOf(String name) {
        if (name == null || name.isEmpty()) {
            return -1;
        }
        int code = EncodingRegistry.codeOfName(name);
        // Names known to the encoding registry win over the glyph name list.
        return code >= 0 ? code : GlyphNameMap.getInstance().codeOf(name);
    }

    /**
     * The glyph of a one-byte code of a simple font: looked up by the Unicode value of its glyph name,
     * else by the code itself (and, for symbol fonts, the code moved to U+F0xx); the advance is
     * {@code width} when the font dictionary gives one, else the program's.
     */
    static Glyph simpleGlyph(Font font, char code, String name, float width) {
        // No glyph found falls back to id 0, the notdef glyph.
        int gid = Math.max(simpleGlyphId(font, code, name), 0);
        // NaN marks a code that /Widths gives no width for; see simpleWidths.
        float advance = Float.isNaN(width) ? advance(font, gid) : width;
        return glyph(code, name, outline(font, gid), advance);
    }

    /** The glyph id of a code of a simple font, found as {@link #simpleGlyph} finds it; -1 when there is none. */
    static int simpleGlyphId(Font font, char code, String name) {
        int gid = glyphIdOf(font, unicodeOf(name));
        if (gid < 0) {
            gid = glyphIdOf(font, code);
        }
        // Symbol fonts map byte codes from U+F000 up, so code 0x41 is retried as U+F041.
        if (gid < 0 && code < 0x100) {
            gid = glyphIdOf(font, 0xF000 | code);
        }
        return gid;
    }

    /** The /Widths of a simple font by code, in em units; NaN where the font gives none. */
    static float[] simpleWidths(PdfDictionary fontDict, float scale) {
        float[] widths = new float[256];
        // NaN rather than 0, so a real zero width is told apart from a missing one.
        java.util.Arrays.fill(widths, Float.NaN);
        if (fontDict == null) {
            return widths;
        }
        PdfArray array = TypeCast.tryCast(ObjectResolver.resolve((PdfObject) fontDict.get("Widths")), PdfArray.class);
        PdfNumber first = TypeCast.tryCast(ObjectResolver.resolve((PdfObject) fontDict.get("FirstChar")), PdfNumber.class);
        if (array == null) {
            return widths;
        }
        // Without /FirstChar the widths start at code 0.
        int firstChar = first == null ? 0 : first.intValue();
        for (int i = 0; i < array.size(); i++) {
            int code = firstChar + i;
            PdfNumber n = TypeCast.tryCast(ObjectResolver.resolve(array.get(i)), PdfNumber.class);
            // Entries that land outside 0-255 or are not numbers are skipped, and their codes keep
            // NaN.
            if (code >= 0 && code < 256 && n != null) {
                // With scale 0.001, a width of 600 gives 0.6 em.
                widths[code] = n.floatValue() * scale;
            }
        }
        return widths;
    }

    /** The /MissingWidth of the font descriptor of a font dictionary in em units, or NaN. */
    static float missingWidth(PdfDictionary fontDict) {
        PdfDictionary descriptor = fontDict == null ? null
                : TypeCast.tryCast(ObjectResolver.resolve((PdfObject) fontDict.get("FontDescriptor")), PdfDictionary.class);
        PdfNumber n = descriptor == null ? null
                : TypeCast.tryCast(ObjectResolver.resolve((PdfObject) descriptor.get("MissingWidth")), PdfNumber.class);
        // Descriptor values are in thousandths of an em: 250 gives 0.25.
        return n == null ? Float.NaN : n.floatValue() / 1000f;
    }

    /** Metrics in em units (descent below zero): from the descriptor, else from the program. */
    static FontMetrics metrics(Font program, FontDescriptor descriptor) {
        FontMetrics m = new FontMetrics();
        // Every value here is already in em, so one em is one unit.
        m.unitsPerEm = 1;
        if (descriptor != null) {
            m.ascent = descriptor.getAscentValue() / 1000f;
            // abs then negate puts the descent below zero whichever sign MinY is stored with.
            m.descent = -Math.abs(descriptor.getMinY()) / 1000f;
            m.leading = descriptor.getLeadingValue() / 1000f;
            m.italicAngle = descriptor.getItalicAngle();
            m.fixedPitch = descriptor.isFixedPitch();
            // Symbolic unless the descriptor marks the font nonsymbolic.
            m.symbolic = !descriptor.isNonSymbolic();
        }
        // The program fills in only when there was no descriptor or it gave neither ascent nor
        // descent. Its leading then replaces the descriptor's too.
        if (program != null && m.ascent == 0 && m.descent == 0) {
            float[] line = lineMetrics(program);
            m.ascent = line[0];
            m.descent = -line[1];
            m.leading = line[2];
        }
        return m;
    }
}
