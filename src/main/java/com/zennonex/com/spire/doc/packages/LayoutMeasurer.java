package com.zennonex.com.spire.doc.packages;

/** Measures the bounds of label nodes. */
public class LayoutMeasurer {

    /**
     * The bounds of the node's content and of all the nodes in it, in the space of the node's
     * parent; an empty rectangle at the origin for a node that draws nothing.
     */
    public Rectangle3 measure(LabelNode node) {
        Rectangle3 bounds = bounds(node);
        // Never returns null: a node that draws nothing gets a new rectangle.
        return bounds == null ? new Rectangle3() : bounds;
    }

    private static Rectangle3 bounds(LabelNode node) {
        // Null stands for nothing drawn, so an empty node adds no area to the union.
        Rectangle3 result = node.getContent() != null ? node.getContentBounds() : null;
        for (LabelNode child : node.getChildren()) {
            Rectangle3 childBounds = bounds(child);
            if (childBounds != null) {
                result = result == null ? childBounds : Rectangle3.union(result, childBounds);
            }
        }
        // Children are united in the node's own space, then transformed once into the parent's.
        if (result == null || node.getTransform() == null) {
            return result;
        }
        return node.getTransform().transformRect(result);
    }
}
