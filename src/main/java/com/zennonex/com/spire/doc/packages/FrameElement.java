package com.zennonex.com.spire.doc.packages;

/** A frame an element of layout nodes stands for. */
public class FrameElement extends ParentElement {

    public FrameElement(Object source) {
        // All behaviour comes from ParentElement; the source is passed on unchanged.
        super(source);
    }
}
