package com.zennonex.com.spire.doc.packages;

/** A reference to a named model group. */
public class GroupRefNode extends SchemaParticle {
    /**
     * Null until setRef is called; the named group is not looked up here.
     */
    private QualifiedName ref;

    public QualifiedName getRef() {
        return ref;
    }

    public void setRef(QualifiedName value) {
        this.ref = value;
    }
}
