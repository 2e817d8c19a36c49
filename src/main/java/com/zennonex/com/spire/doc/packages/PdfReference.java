package com.zennonex.com.spire.doc.packages;

/** An indirect reference to another PDF object. */
public class PdfReference extends PdfObject {

    private final Object target;

    public PdfReference(Object target) {
        this.target = target;
    }

    /** The object referred to. */
    public Object getObject() {
        return target;
    }

    public Object getTarget() {
        return target;
    }
}
