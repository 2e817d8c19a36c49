package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.formatting.AttrCollection;

/** A stop of a DrawingML gradient: its colour (0) and position (1, in thousandths of a percent). */
public class GradientStop extends AttrCollection {

    public void put(int key, Object value) {
        setPropertyValue(key, value);
    }

    public void setColor(ColorProperties color) {
        // Key 0 holds the colour; the position goes through put with key 1.
        setPropertyValue(0, color);
    }
}
