package com.zennonex.com.spire.doc.packages;

/** A reference to a named attribute group among the attributes of a type. */
public class GroupReference extends SchemaItem {
    /**
     * Final: the referenced name is fixed when the reference is built and may be null.
     */
    private final QualifiedName ref;

    public GroupReference(QualifiedName ref) {
        this.ref = ref;
    }

    public QualifiedName getRef() {
        return ref;
    }
}
