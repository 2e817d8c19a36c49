package com.zennonex.com.spire.doc.packages;

/** The type an element is validated against: its attribute uses by qualified name and its wildcard. */
public class SchemaScope {
    private final ElementTable attributes = new ElementTable();
    /**
     * Null until set; the attribute table itself is final and filled in place.
     */
    private Wildcard anyAttribute;

    public ElementTable getAttributes() {
        return attributes;
    }

    public Wildcard getAnyAttribute() {
        return anyAttribute;
    }

    public void setAnyAttribute(Wildcard anyAttribute) {
        this.anyAttribute = anyAttribute;
    }
}
