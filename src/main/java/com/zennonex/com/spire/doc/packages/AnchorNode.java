package com.zennonex.com.spire.doc.packages;

/** The node of a line that anchors a shape. */
public class AnchorNode extends LayoutNode {
    /**
     * The shape may be any object, and its type is not checked here.
     */
    private final Object shape;
    private final boolean inlineAnchor;

    public AnchorNode(int type, Object shape, boolean inlineAnchor) {
        super(type);
        this.shape = shape;
        this.inlineAnchor = inlineAnchor;
        // Every anchor node is marked as an anchor when it is created.
        setAnchor(true);
    }

    /** The shape the node anchors. */
    public Object getShape() {
        return shape;
    }

    /** Whether the anchor lies in the line of the text. */
    public boolean isInlineAnchor() {
        return inlineAnchor;
    }
}
