package com.zennonex.com.spire.doc.packages;

/** The simple content of a complex type: an extension or a restriction. */
public class SimpleContentNode extends SchemaItem {
    /**
     * The field is typed Object, so callers must check which kind it holds before casting.
     */
    private Object content;

    /** The derivation: a BaseDeriveNode (extension) or a RestrictionType. */
    public Object getContent() {
        return content;
    }

    public void setContent(Object value) {
        this.content = value;
    }
}
