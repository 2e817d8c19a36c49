package com.zennonex.com.spire.doc.packages;

/** A table cell an element of layout nodes stands for. */
public class CellElement extends ParentElement {

    /**
     * The source object is passed unchanged to ParentElement.
     */
    public CellElement(Object source) {
        super(source);
    }
}
