package com.zennonex.com.spire.doc.packages;

/** A floater that text wraps around, laid out in a parent that may differ from its anchor. */
public class WrappedFloater extends Floater {
    private final LayoutNode parent;
    private final boolean wrapped;

    public WrappedFloater(int kind, LayoutNode anchor, LayoutRect bounds, LayoutNode parent, boolean wrapped) {
        super(kind, anchor, bounds);
        // The parent may be another node than the anchor passed to the base class.
        this.parent = parent;
        this.wrapped = wrapped;
    }

    /** The node the floater is laid out in. */
    public LayoutNode getParent() {
        return parent;
    }

    /** Whether text wraps around the floater. */
    public boolean isWrapped() {
        return wrapped;
    }
}
