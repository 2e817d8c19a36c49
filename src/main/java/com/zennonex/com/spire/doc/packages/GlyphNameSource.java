package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Hashtable;

/** Maps between glyph names and the character codes of a font. */
public interface GlyphNameSource {

    /** Maps the glyph to the character code. */
    void setGlyphChar(int gid, char charCode);

    /** The character code of a named glyph, or 0. */
    char toCharCode(GlyphOutline glyph);

    /** The glyph names of the font with their indexes. */
    Hashtable getCharIndexByName();
}
