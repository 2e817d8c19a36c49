package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.formatting.AttrCollection;

/** A guide of a DrawingML geometry: its name (1) and formula (2). */
public class ShapeGuide extends AttrCollection {

    /**
     * Stores the value under the key: 1 for the name, 2 for the formula.
     */
    public void put(int key, Object value) {
        setPropertyValue(key, value);
    }
}
