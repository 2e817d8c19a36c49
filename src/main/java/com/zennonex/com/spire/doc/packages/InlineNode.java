package com.zennonex.com.spire.doc.packages;

/** A node laid out in the line as one piece (an inline picture, a field result). */
public class InlineNode extends LayoutNode {

    /**
     * The type goes to LayoutNode; the class adds no state.
     */
    public InlineNode(int type) {
        super(type);
    }
}
