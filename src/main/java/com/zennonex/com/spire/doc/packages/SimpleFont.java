package com.zennonex.com.spire.doc.packages;

/** A font of a PDF document whose codes are one byte long, with its descriptor and font program. */
public abstract class SimpleFont extends FontPdf {

    private final String fontId;
    private final FontSource source;
    private FontDescriptor descriptor;

    protected SimpleFont(String fontId, FontSource source, FontDescriptor descriptor) {
        this.fontId = fontId;
        this.source = source;
        this.descriptor = descriptor;
    }

    public FontDescriptor getDescriptor() {
        return descriptor;
    }

    /** The bytes as text, one character per byte. */
    public static String bytesToString(byte[] data) {
        // ISO-8859-1 maps each byte to the char with the same value, 0 to 255, so codes keep their
        // values. A null array gives an empty string.
        return data == null ? "" : new String(data, java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** The width of the character: its entry in {@code widths} (by code), 0 when it has none. */
    public float getCharWidth(char c, float[] widths) {
        // A char is unsigned, so only the upper bound needs checking. A null table gives 0 for
        // every code.
        return widths != null && c < widths.length ? widths[c] : 0f;
    }

    /** The outline of the glyph the character code maps to. */
    public abstract GlyphPath getCharGlyph(char src, float width);

    /** The glyph the character code maps to. */
    public abstract GlyphCode getGlyphMapping(char src);

    /** The outline of the glyph of the given name. */
    public abstract GlyphPath getGlyphByName(String charName, float width, EncodingKind namingScheme);

    /** The outline of the glyph of the given name, or of the character code when the name is not found. */
    public abstract GlyphPath getCharGlyphByName(char src, String charName, float width,
            EncodingKind namingScheme);

    /** The outline of the glyph of the given standard name. */
    public abstract GlyphPath getNamedGlyph(String unicodeName, float width);

    /** The font program, loaded. */
    public abstract FontFileData getFontFile();

    @Override
    public void dispose() {
        // The descriptor is dropped before the base class disposes. fontId and source are final,
        // so they stay set.
        descriptor = null;
        super.dispose();
    }
}
