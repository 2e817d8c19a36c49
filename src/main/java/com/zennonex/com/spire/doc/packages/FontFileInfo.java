package com.zennonex.com.spire.doc.packages;

/**
 * A font found in a font file, read from its name and OS/2 tables without loading the font: where
 * it is, its names, its style and what its outlines are.
 */
public class FontFileInfo {
    private final FontSource source;
    private final String familyName;
    private final String subFamilyName;
    private final StringSet familyNames;
    private final StringSet alternateNames;
    private final int style;
    private final boolean inCollection;
    private final boolean cff;
    private final int simulations;
    private final int language;
    private final long codePageRange1;
    private final long codePageRange2;
    private final long unicodeRange4;

    /**
     * Every value is stored as given, with no check. The name sets are the caller's objects, not
     * copies.
     */
    public FontFileInfo(FontSource source, String familyName, String subFamilyName, StringSet familyNames,
            StringSet alternateNames, int style, boolean inCollection, boolean cff, int simulations,
            int language, long codePageRange1, long codePageRange2, long unicodeRange4) {
        this.source = source;
        this.familyName = familyName;
        this.subFamilyName = subFamilyName;
        this.familyNames = familyNames;
        this.alternateNames = alternateNames;
        this.style = style;
        this.inCollection = inCollection;
        this.cff = cff;
        this.simulations = simulations;
        this.language = language;
        this.codePageRange1 = codePageRange1;
        this.codePageRange2 = codePageRange2;
        this.unicodeRange4 = unicodeRange4;
    }

    /** The file the font is in. */
    public FontFile getFontFile() {
        // The cast throws ClassCastException when the source is not a FontFile.
        return (FontFile) source;
    }

    /** The name the font is found by within its file (a collection holds several). */
    public String getFontIndex() {
        // This returns the family name; no numeric index is stored.
        return familyName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getSubFamilyName() {
        return subFamilyName;
    }

    /** The family names of every language. */
    public StringSet getFamilyNames() {
        return familyNames;
    }

    /** The other names the font goes by. */
    public StringSet getAlternateNames() {
        return alternateNames;
    }

    /** The style bits: 1 bold, 2 italic. */
    public int getStyle() {
        return style;
    }

    public boolean isInCollection() {
        return inCollection;
    }

    /** Whether the outlines are CFF rather than TrueType. */
    public boolean isCff() {
        return cff;
    }

    /** Fonts with TrueType outlines are taken before CFF ones, since they can be subset glyph by glyph. */
    public boolean isPreferred() {
        return !cff;
    }

    /** Whether the style is simulated rather than drawn by the font. */
    public boolean isSimulated() {
        // Any nonzero simulations value counts, whatever its bits.
        return simulations != 0;
    }

    public int getLanguage() {
        return language;
    }

    /**
     * A long holds all 32 bits of a range without a sign.
     */
    public long getCodePageRange1() {
        return codePageRange1;
    }

    public long getCodePageRange2() {
        return codePageRange2;
    }

    public long getUnicodeRange4() {
        return unicodeRange4;
    }
}
