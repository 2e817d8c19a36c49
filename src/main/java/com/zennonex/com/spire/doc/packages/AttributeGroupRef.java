package com.zennonex.com.spire.doc.packages;

/** A reference to a named attribute group. */
public class AttributeGroupRef extends SchemaItem {
    /**
     * Null until set; names the group referred to.
     */
    private QualifiedName ref;

    public QualifiedName getRef() {
        return ref;
    }

    public void setRef(QualifiedName value) {
        this.ref = value;
    }
}
