package com.zennonex.com.spire.doc.packages;

/** An element of the document that layout nodes belong to (a cell, a frame, a text box). */
public class ParentElement {
    private final Object source;

    public ParentElement(Object source) {
        // The source is kept as given, and may be of any type.
        this.source = source;
    }

    /** The document object the element stands for. */
    public Object getSource() {
        return source;
    }
}
