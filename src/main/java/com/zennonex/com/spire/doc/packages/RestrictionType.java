/*
 * Holds the parts of a simple-content restriction. The base name, an optional inline simple type
 * and the any-attribute wildcard are set through setters, while two collections, facets and
 * attribute uses, are filled in place.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/** The restriction of a simple content type, with its facets and attributes. */
public class RestrictionType extends SchemaItem {
    private QualifiedName base;
    private SimpleTypeNode simpleType;
    /**
     * Created once and never replaced; getFacets and getAttributeUses hand out these same
     * instances, so callers add to them directly.
     */
    private final XmlSchemaObjectCollection facets = new XmlSchemaObjectCollection();
    private final XmlSchemaObjectCollection attributeUses = new XmlSchemaObjectCollection();
    /**
     * Null until set.
     */
    private AnyAttributeNode anyAttribute;

    public QualifiedName getBase() {
        return base;
    }

    public void setBase(QualifiedName value) {
        this.base = value;
    }

    public SimpleTypeNode getSimpleType() {
        return simpleType;
    }

    public void setSimpleType(SimpleTypeNode value) {
        this.simpleType = value;
    }

    public XmlSchemaObjectCollection getFacets() {
        return facets;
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
