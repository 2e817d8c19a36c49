package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** A drawing canvas: its child shapes (or nested canvases) and its transform, if any. */
public class Canvas {
    /**
     * getChildObjects hands out this list itself, so adding to the returned list adds a child.
     */
    private final List<Object> children = new ArrayList<>();
    /**
     * Null when the canvas has no transform.
     */
    private AffineTransform2 transform;

    public List<Object> getChildObjects() {
        return children;
    }

    public AffineTransform2 getTransform() {
        return transform;
    }

    public void setTransform(AffineTransform2 value) {
        transform = value;
    }
}
