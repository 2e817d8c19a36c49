package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.formatting.AttrCollection;

/**
 * A DrawingML colour as read: the colour (0), its text (1), its kind (2) and its transforms
 * (alpha 3, tint 4 and the others), by number.
 */
public class ColorProperties extends AttrCollection {

    public void put(int key, Object value) {
        // Keys are the numbers listed in the class comment, such as 3 for alpha.
        setPropertyValue(key, value);
    }
}
