package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A drawn piece of a data label under a transform: the nodes it groups and its own content (a
 * shape or a piece of text) with the bounds of that content before the transform.
 */
public class LabelNode {

    private AffineTransform2 transform;
    private final List<LabelNode> children = new ArrayList<LabelNode>();
    private Object content;
    /**
     * Starts as EMPTY so a node has non-null bounds before any content is set.
     */
    private Rectangle3 contentBounds = Rectangle3.EMPTY;

    /** The transform from the node to its parent, or null for none. */
    public AffineTransform2 getTransform() {
        return transform;
    }

    public void setTransform(AffineTransform2 value) {
        transform = value;
    }

    /** Adds a node drawn inside this one. */
    public void add(LabelNode child) {
        children.add(child);
    }

    /**
     * The live list, so changes to it change the node.
     */
    List<LabelNode> getChildren() {
        return children;
    }

    /** The shape or text the node draws itself, or null. */
    Object getContent() {
        return content;
    }

    /** The bounds of the content in the node's own space. */
    Rectangle3 getContentBounds() {
        return contentBounds;
    }

    /**
     * Content and bounds are set together so the bounds always belong to the current content.
     */
    void setContent(Object value, Rectangle3 bounds) {
        content = value;
        contentBounds = bounds;
    }
}
