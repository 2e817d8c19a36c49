package com.zennonex.com.spire.doc.packages;

import java.awt.Font;

/** Resolves any family name to a font of that name (the runtime falls back to its default font). */
public class FallbackFontResolver implements FontResolver {

    @Override
    public Font resolve(String familyName) {
        // Plain style at size 1; the family name is passed on unchecked.
        return new Font(familyName, Font.PLAIN, 1);
    }
}
