package com.zennonex.com.spire.doc.packages;

/** The font names and languages a run sets for each script, as written to HTML. */
public class FontNameAndLanguage {
    public String fontName;
    public String fontNameFarEast;
    public String fontNameBidi;
    public String fontNameNonFarEast;
    public String localeAscii;
    public String localeFarEast;
    public String localeBidi;
    public String symbolFontName;
    public String fallbackFontName;

    public FontNameAndLanguage() {
    }

    /** Whether any font name or language is set. */
    public boolean hasAny() {
        // symbolFontName and fallbackFontName are not counted, so a run with only those set
        // reports nothing.
        return fontName != null || fontNameFarEast != null || fontNameBidi != null || fontNameNonFarEast != null
                || localeAscii != null || localeFarEast != null || localeBidi != null;
    }

    /** Whether the font of every script (ASCII, far east, bidi and other) is set. */
    public boolean isComplete() {
        // Only the four font names count; the three locales may stay null.
        return fontName != null && fontNameFarEast != null && fontNameBidi != null && fontNameNonFarEast != null;
    }
}
