package com.zennonex.com.spire.doc.packages;

/** The Unicode values of glyph names. */
public final class UnicodeLookup {

    private UnicodeLookup() {
    }

    /** The code points of a glyph name, or null when the name is not known. */
    public static int[] codePointsOf(String glyphName) {
        int code = GlyphNameMap.getInstance().codeOf(glyphName);
        // The map gives a negative code for an unknown name. A known name gives a one-element
        // array.
        return code < 0 ? null : new int[] {code};
    }
}
