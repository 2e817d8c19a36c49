package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.formatting.AttrCollection;

/** The run properties of a DrawingML list style level, by number; its fill is kept under 26. */
public class TextStyle extends AttrCollection {

    /**
     * Property key that setFill stores under, so put(26, value) sets the same property.
     */
    private static final int KEY_FILL = 26;

    public void put(int key, Object value) {
        setPropertyValue(key, value);
    }

    public void setFill(ColorProperties fill) {
        setPropertyValue(KEY_FILL, fill);
    }
}
