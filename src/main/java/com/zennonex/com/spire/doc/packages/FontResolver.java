package com.zennonex.com.spire.doc.packages;

import java.awt.Font;

/** Finds the font of a family name. */
public interface FontResolver {

    /** The font of the family, or null when there is none. */
    Font resolve(String familyName);
}
