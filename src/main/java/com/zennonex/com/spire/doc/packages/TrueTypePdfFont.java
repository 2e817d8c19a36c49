package com.zennonex.com.spire.doc.packages;

import java.awt.Font;

/** A simple TrueType font (Subtype TrueType); also the base of the CID fonts. */
public class TrueTypePdfFont extends PdfFont {

    /** True for a CIDFontType0 font (a CFF program under CID keys). */
    public boolean isCidType0;
    /** The base font name without its subset tag. */
    public String fontName;
    /** Ascent, descent and leading in em units. */
    public FontMetrics metrics;

    private boolean subsetFlag;
    private final float[] widths;
    private final float missingWidth;
    private Font program;
    private byte[] programBytes;
    private FontFileData fontFileData;
    private Font substitute;

    public TrueTypePdfFont(String baseFontName, PdfObject fontObject, FontDescriptor fontDescriptor) {
        super(baseFontName, fontDescriptor, fontObject);
        fontName = stripSubsetTag(baseFontName);
        // /Widths holds thousandths of an em, and the factor turns an entry of 500 into 0.5.
        widths = FontOutlines.simpleWidths(getFontDict(), 1 / 1000f);
        missingWidth = FontOutlines.missingWidth(getFontDict());
        if (fontDescriptor != null) {
            // FontFile2 is tried first, then the font-file reference, then FontFile; the first one
            // found becomes the program.
            PdfObject file = fontDescriptor.getFontFile2();
            if (file == null) {
                file = fontDescriptor.getFontFileRef();
            }
            if (file == null) {
                file = fontDescriptor.getFontFile();
            }
            if (file != null) {
                programBytes = FontOutlines.programBytes(file);
                program = FontOutlines.load(programBytes, 0);
            }
        }
        metrics = FontOutlines.metrics(program, fontDescriptor);
    }

    private static String stripSubsetTag(String name) {
        // A subset tag is exactly six capitals and a plus: "ABCDEF+Arial" gives "Arial".
        // "abcdef+Arial", and any name of seven characters or fewer, is kept whole.
        if (name != null && name.length() > 7 && name.charAt(6) == '+') {
            for (int i = 0; i < 6; i++) {
                if (name.charAt(i) < 'A' || name.charAt(i) > 'Z') {
                    return name;
                }
            }
            return name.substring(7);
        }
        return name;
    }

    /** Marks the font as a subset of its full program (its name tagged "ABCDEF+"). */
    public void setSubsetFlag(boolean value) {
        subsetFlag = value;
    }

    /** The embedded program read through java.awt, or null when the font has none that can be read. */
    protected Font getProgram() {
        return program;
    }

    /** The program, or a system font standing in for it. */
    protected Font getDrawingFont() {
        if (program != null) {
            return program;
        }
        if (substitute == null) {
            substitute = FontOutlines.substitute(fontName, getStyle());
        }
        return substitute;
    }

    @Override
    public Glyph loadGlyph(char src, String name, FontType fontType) {
        // Codes above 255 have no /Widths entry, and NaN passes that on.
        float width = src < 256 ? widths[src] : Float.NaN;
        return FontOutlines.simpleGlyph(getDrawingFont(), src, name, width);
    }

    @Override
    public Glyph createGlyph(char src, String name) {
        // A null name means the glyph is looked up by code; otherwise it is looked up by name.
        return loadGlyph(src, name, name == null ? FontType.CODED : FontType.NAMED);
    }

    /** The advance of a code in em units: from /Widths, else /MissingWidth, else the program's. */
    @Override
    public float getCharWidth(char code, String name) {
        // A NaN width means /Widths gives nothing for the code, so the lookup falls through.
        if (code < 256 && !Float.isNaN(widths[code])) {
            return widths[code];
        }
        if (!Float.isNaN(missingWidth)) {
            return missingWidth;
        }
        return loadGlyph(code, name, FontType.CODED).getAdvance().getX();
    }

    /** The glyph a code maps to in the program; through the encoding when there is no program. */
    @Override
    public GlyphKey getGlyphMapping(char code) {
        if (program == null) {
            return super.getGlyphMapping(code);
        }
        // When the encoding gives a glyph name, it helps find the glyph id in the program.
        GlyphKey named = super.getGlyphMapping(code);
        String name = named instanceof NamedGlyph ? ((NamedGlyph) named).getName() : null;
        int gid = FontOutlines.simpleGlyphId(program, code, name);
        // Glyph id 0 is the missing glyph, so only a positive id counts as found.
        return gid > 0 ? new IndexedGlyph(gid) : IndexedGlyph.MISSING;
    }

    /** The embedded TrueType/OpenType program with its metrics in font units, or null when there is none. */
    public FontFileData getFontFileData() {
        // Built once on first use. When the tables give no metrics it stays null, and the next
        // call tries again.
        if (fontFileData == null && programBytes != null) {
            FontMetrics fileMetrics = SfntTables.metrics(programBytes, 0);
            if (fileMetrics != null) {
                fontFileData = new FontFileData(programBytes, fileMetrics);
            }
        }
        return fontFileData;
    }

    @Override
    public FontMetrics getFontMetrics() {
        return metrics;
    }
}
