package com.zennonex.com.spire.doc.packages;

/** An object laid out apart from the text flow (a shape, a frame), anchored in a layout node. */
public class Floater {
    private final int kind;
    private final LayoutNode anchor;
    private final LayoutRect bounds;
    /**
     * False until FloaterSet.addFloater first places the object.
     */
    private boolean attached;

    /**
     * @param kind the kind of the object (25604 for one held in the line)
     * @param anchor the node the object is anchored in
     * @param bounds where the object is placed
     */
    public Floater(int kind, LayoutNode anchor, LayoutRect bounds) {
        // anchor and bounds are kept by reference, not copied.
        this.kind = kind;
        this.anchor = anchor;
        this.bounds = bounds;
    }

    public int getKind() {
        return kind;
    }

    public LayoutNode getAnchor() {
        return anchor;
    }

    public LayoutRect getBounds() {
        return bounds;
    }

    /** Whether the object has been placed in the layout. */
    public boolean isAttached() {
        return attached;
    }

    public void setAttached(boolean value) {
        attached = value;
    }
}
