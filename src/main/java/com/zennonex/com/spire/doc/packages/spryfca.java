package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;

/** Gives the fonts that character property sets are rendered with. */
public interface spryfca {
    /** The document the fonts belong to. */
    Document spr___2124();

    /** The font for the name, size and style, drawn with the effective style and the given option flag. */
    sproim spr___8889(String fontName, float size, int style, int effectiveStyle, boolean option);

    /** The font for the name, size and style. */
    sproim spr___8894(String fontName, float size, int style);
}
