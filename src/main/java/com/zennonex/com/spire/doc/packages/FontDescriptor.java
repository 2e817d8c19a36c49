package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import com.zennonex.com.spire.pdf.primitives.PdfName;

/**
 * The font descriptor of a PDF font: name, family, flags, box, angles, vertical metrics and the
 * embedded font program. Also hands back hidden strings.
 */
public class FontDescriptor {

    /**
     * These are the bit values of the descriptor's Flags entry: FixedPitch, Serif, Symbolic,
     * Nonsymbolic and Italic.
     */
    private static final int FIXED_PITCH = 1;
    private static final int SERIF = 2;
    private static final int SYMBOLIC = 4;
    private static final int NONSYMBOLIC = 32;
    private static final int ITALIC = 64;

    private String fontName;
    private String familyName;
    private int flags;
    private Rectangle3 bounds = new Rectangle3();
    private float italicAngle;
    private float ascent;
    private float descent;
    private float leading;
    private PdfObject fontFile;
    private PdfObject fontFile2;
    private PdfObject fontFileRef;

    /** Reads the entries of a font descriptor dictionary. */
    public FontDescriptor(PdfObject descriptor) {
        // A descriptor that does not resolve to a dictionary leaves every field at its default:
        // null names, zero flags and metrics, and an empty box.
        PdfDictionary dict = TypeCast.tryCast(ObjectResolver.resolve(descriptor), PdfDictionary.class);
        if (dict == null) {
            return;
        }
        fontName = text(dict, "FontName");
        familyName = text(dict, "FontFamily");
        // A missing or non-numeric entry reads as 0.
        flags = (int) number(dict, "Flags");
        italicAngle = number(dict, "ItalicAngle");
        ascent = number(dict, "Ascent");
        descent = number(dict, "Descent");
        leading = number(dict, "Leading");
        fontFile = dict.get("FontFile");
        fontFile2 = dict.get("FontFile2");
        fontFileRef = dict.get("FontFile3");
        PdfArray box = TypeCast.tryCast(ObjectResolver.resolve(dict.get("FontBBox")), PdfArray.class);
        // The box is taken only when it has exactly four entries, and a non-numeric entry counts
        // as 0. Corners may come in any order: [100 -200 0 800] gives x 0, y -200, width 100 and
        // height 1000.
        if (box != null && box.size() == 4) {
            float[] v = new float[4];
            for (int i = 0; i < 4; i++) {
                PdfNumber n = TypeCast.tryCast(ObjectResolver.resolve(box.get(i)), PdfNumber.class);
                v[i] = n == null ? 0 : n.floatValue();
            }
            bounds = new Rectangle3(Math.min(v[0], v[2]), Math.min(v[1], v[3]),
                    Math.abs(v[2] - v[0]), Math.abs(v[3] - v[1]));
        }
    }

    /**
     * A descriptor for a font that has none, such as one of the standard fonts: the flags follow
     * from the name.
     */
    public FontDescriptor(String fontName) {
        this.fontName = fontName;
        // A null name keeps fontName null but is matched as empty, which gives only the
        // nonsymbolic flag.
        String name = fontName == null ? "" : fontName;
        // Symbol and Dingbats names are symbolic and every other name is nonsymbolic. Courier adds
        // fixed pitch, Times adds serif, and Italic or Oblique adds italic; for example,
        // Courier-BoldOblique gives 32|1|64 = 97.
        flags = name.contains("Symbol") || name.contains("Dingbats") ? SYMBOLIC : NONSYMBOLIC;
        if (name.contains("Courier")) {
            flags |= FIXED_PITCH;
        }
        if (name.contains("Times")) {
            flags |= SERIF;
        }
        if (name.contains("Italic") || name.contains("Oblique")) {
            flags |= ITALIC;
        }
    }

    /** Returns the hidden string unchanged. */
    public static String get(String s) {
        return s;
    }

    private static String text(PdfDictionary dict, String key) {
        // A name or string gives its text, while any other type or a missing key gives null.
        PdfObject value = ObjectResolver.resolve(dict.get(key));
        if (value instanceof PdfName) {
            return ((PdfName) value).getValue();
        }
        if (value instanceof PdfString) {
            return ((PdfString) value).getValue();
        }
        return null;
    }

    private static float number(PdfDictionary dict, String key) {
        PdfNumber value = TypeCast.tryCast(ObjectResolver.resolve(dict.get(key)), PdfNumber.class);
        return value == null ? 0 : value.floatValue();
    }

    public String getFontName() {
        return fontName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public int getFlags() {
        return flags;
    }

    public boolean isFixedPitch() {
        return (flags & FIXED_PITCH) != 0;
    }

    public boolean isNonSymbolic() {
        return (flags & NONSYMBOLIC) != 0;
    }

    /** The font box (FontBBox), from its lowest to its highest point. */
    public Rectangle3 getBounds() {
        return bounds;
    }

    public float getItalicAngle() {
        return italicAngle;
    }

    public float getAscentValue() {
        return ascent;
    }

    /** The vertical metrics of the descriptor (ascent, descent, leading, italic angle). */
    public FontMetrics getMetrics() {
        FontMetrics metrics = new FontMetrics();
        metrics.ascent = ascent;
        metrics.descent = descent;
        metrics.leading = leading;
        metrics.italicAngle = italicAngle;
        return metrics;
    }

    /** The highest point above the baseline (Ascent). */
    public float getMaxY() {
        return ascent;
    }

    /** The lowest point below the baseline (Descent, not above zero). */
    public float getMinY() {
        return descent;
    }

    public float getLeadingValue() {
        return leading;
    }

    /** The Type 1 font program (FontFile), or null. */
    public PdfObject getFontFile() {
        return fontFile;
    }

    /** The TrueType font program (FontFile2), or null. */
    public PdfObject getFontFile2() {
        return fontFile2;
    }

    /** The compact font program (FontFile3), or null. */
    public PdfObject getFontFileRef() {
        return fontFileRef;
    }

    public void setFontFileRef(PdfObject fontFileRef) {
        this.fontFileRef = fontFileRef;
    }
}
