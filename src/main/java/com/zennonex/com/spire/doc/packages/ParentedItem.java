package com.zennonex.com.spire.doc.packages;

/** A part of an image that knows what it belongs to and can load its data from a stream. */
public abstract class ParentedItem {

    /**
     * Null until a parent is set.
     */
    private Object parent;

    public Object getParent() {
        return parent;
    }

    /**
     * Setting the parent does not load anything; loadFrom() is a separate call.
     */
    public void setParent(Object parent) {
        this.parent = parent;
    }

    /** Loads the data the item reads after its structure; the base class has none. */
    public void loadFrom(SequentialStream stream) {
    }
}
