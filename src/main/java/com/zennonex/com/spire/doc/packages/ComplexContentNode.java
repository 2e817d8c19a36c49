package com.zennonex.com.spire.doc.packages;

/** The complex content of a complex type: an extension or a restriction. */
public class ComplexContentNode extends SchemaItem {
    /**
     * False until set.
     */
    private boolean mixed;
    /**
     * Any object is accepted; null until set.
     */
    private Object content;

    public boolean isMixed() {
        return mixed;
    }

    public void setMixed(boolean value) {
        this.mixed = value;
    }

    /** The derivation: a ComplexExtensionNode or a ComplexRestrictionNode. */
    public Object getContent() {
        return content;
    }

    public void setContent(Object value) {
        this.content = value;
    }
}
