package com.zennonex.com.spire.doc.packages;

/** A box of content laid out in a story or a cell (a paragraph, a nested table part). */
public class ContentBox extends LayoutNode {

    public ContentBox(int type) {
        // The type goes to LayoutNode unchanged.
        super(type);
    }
}
