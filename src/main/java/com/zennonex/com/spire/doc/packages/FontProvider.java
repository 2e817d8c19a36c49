package com.zennonex.com.spire.doc.packages;

/** Finds the fonts that text is drawn with. */
public abstract class FontProvider {

    /**
     * The font of the family and style (0 regular, 1 bold, 2 italic, 3 bold italic), or of the
     * alternative family when the first is not found.
     */
    public abstract FontData findFontWithFallback(String familyName, int style, String altFamilyName);
}
