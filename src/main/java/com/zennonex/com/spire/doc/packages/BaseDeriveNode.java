/*
 * Holds the base type name, the attribute uses and an optional any-attribute wildcard of a simple
 * content extension. The attribute collection is created with the node, and only its contents
 * change.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/** The extension of a simple content type. */
public class BaseDeriveNode extends SchemaItem {
    private QualifiedName base;
    /**
     * Has no setter, so attribute uses are added through the collection that getAttributeUses
     * returns.
     */
    private final XmlSchemaObjectCollection attributeUses = new XmlSchemaObjectCollection();
    private AnyAttributeNode anyAttribute;

    public QualifiedName getBase() {
        return base;
    }

    public void setBase(QualifiedName value) {
        this.base = value;
    }

    public XmlSchemaObjectCollection getAttributeUses() {
        return attributeUses;
    }

    public AnyAttributeNode getAnyAttribute() {
        return anyAttribute;
    }

    public void setAnyAttribute(AnyAttributeNode value) {
        this.anyAttribute = value;
    }
}
