package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Collections.ArrayList;

/** A canvas of a fixed page: child elements drawn under a render transform. */
public class sprpfk extends sprxok {
    /**
     * Children keep the order they were added in. spr___4600 hands out this list itself, so
     * changes to it change the canvas.
     */
    private final ArrayList children = new ArrayList();
    private sprzjm transform;

    /** Adds a child element. */
    @SuppressWarnings("unchecked")
    public void spr___15313(sprxok child) {
        children.add(child);
    }

    /** Sets the render transform. */
    public void spr___15328(sprzjm transform) {
        this.transform = transform;
    }

    /** The render transform, or null. */
    public sprzjm spr___2105() {
        return transform;
    }

    /** The number of children. */
    public int spr___2026() {
        return children.size();
    }

    /** The child at the index. */
    public sprxok spr____106(int index) {
        // The cast assumes that only sprxok elements were put in the list.
        return (sprxok) children.get(index);
    }

    /** The children. */
    public ArrayList spr___4600() {
        return children;
    }
}
