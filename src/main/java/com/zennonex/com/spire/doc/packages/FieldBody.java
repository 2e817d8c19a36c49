package com.zennonex.com.spire.doc.packages;

/** The target of a style definition's reference: a path and the size of the data it names. */
public class FieldBody extends AttributeSet {

    private String path;
    private boolean relative;
    private int size;

    /**
     * Keeps the path, whether it is relative, and the size; a later call replaces all three.
     */
    public void init(Document document, String path, boolean relative, int size) {
        this.path = path;
        this.relative = relative;
        this.size = size;
    }

    public void applyStyle(Parent parent, Common common) {
        apply(parent);
    }
}
