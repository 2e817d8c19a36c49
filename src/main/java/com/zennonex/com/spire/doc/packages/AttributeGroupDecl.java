/*
 * Holds a named attribute group: its name, a collection of attribute uses created with the object,
 * and an optional any-attribute wildcard that stays null until set.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/** A named attribute group. */
public class AttributeGroupDecl extends SchemaItem {
    private String name;
    /**
     * Final with no setter, so members are added through the collection that getAttributeUses
     * returns.
     */
    private final XmlSchemaObjectCollection attributeUses = new XmlSchemaObjectCollection();
    private AnyAttributeNode anyAttribute;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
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
