/*
 * Holds a restriction's base type name, an inline simple type and its facets. The base and the
 * simple type are replaced through setters, while the facet collection is created once and filled
 * through getFacets.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/** The restriction of a simple type, with its facets. */
public class RestrictionNode extends SchemaItem {
    private QualifiedName base;
    private SimpleTypeNode simpleType;
    private final XmlSchemaObjectCollection facets = new XmlSchemaObjectCollection();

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
}
