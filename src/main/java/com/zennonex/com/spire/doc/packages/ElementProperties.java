package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.Generic.Dictionary;

/**
 * What range tests read of a text element: its text, its glyph sizes by character, its width and
 * its location.
 */
public interface ElementProperties {
    String getName();

    /**
     * Keys are characters as strings; each value is the size of that character's glyph.
     */
    Dictionary<String, SizeF> getFontMap();

    float getWidth();

    PointF getLocation();
}
