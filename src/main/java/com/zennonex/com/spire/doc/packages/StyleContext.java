/*
 * A named style that also carries one border set plus padding and margin sets, each created with
 * the style and handed out as the same object for changes in place.
 */
package com.zennonex.com.spire.doc.packages;

/** A style with borders, margins and padding. */
public class StyleContext extends StyleNode {
    private final StyleBorders borders = new StyleBorders();
    private final PaddingSet padding = new PaddingSet();
    private final PaddingSet margins = new PaddingSet();

    public StyleBorders getBorders() {
        return borders;
    }

    public PaddingSet getPadding() {
        return padding;
    }

    public PaddingSet getMargins() {
        return margins;
    }
}
