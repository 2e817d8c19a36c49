package com.zennonex.com.spire.doc.packages;

/** A layout node that holds other nodes. */
public class LayoutContainer extends LayoutNode {
    private int width;

    public LayoutContainer(int type) {
        super(type);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    public boolean isEmpty() {
        // Empty means there is no first child.
        return firstItem() == null;
    }

    /** The first child after {@code after}, or the first child when {@code after} is null. */
    public LayoutNode getFirstItem(LayoutNode after) {
        // after is not checked to be a child of this container.
        return after == null ? firstItem() : after.nextItem();
    }

    /** The child that follows {@code node}. */
    public LayoutNode getNextItem(LayoutNode node) {
        // Does not use this container; node must not be null.
        return node.nextItem();
    }

    /** The children from {@code from} to {@code to} (null for the first and the last child). */
    public LayoutNode[] getChildrenArray(LayoutNode from, LayoutNode to) {
        java.util.List<LayoutNode> list = new java.util.ArrayList<LayoutNode>();
        // A null from starts at the first child; a from outside this container still walks its own
        // siblings.
        for (LayoutNode node = from == null ? firstItem() : from; node != null; node = node.nextItem()) {
            list.add(node);
            // to is added before the check, so it is included. When to is never met, the walk runs
            // to the last child.
            if (node == to) {
                break;
            }
        }
        return list.toArray(new LayoutNode[0]);
    }
}
