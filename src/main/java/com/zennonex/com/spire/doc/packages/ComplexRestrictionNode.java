/*
 * Holds how a restriction of complex content narrows its base type: the base's qualified name, an
 * optional content model, attribute uses and an optional attribute wildcard, all filled in by the
 * code that builds the schema.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/** The restriction of a complex content type. */
public class ComplexRestrictionNode extends SchemaItem {
    private QualifiedName base;
    private Object particle;
    /**
     * Final and made up front, so callers add attribute uses to the collection the getter returns
     * instead of setting a new one.
     */
    private final XmlSchemaObjectCollection attributeUses = new XmlSchemaObjectCollection();
    /**
     * Stays null unless a wildcard is set.
     */
    private AnyAttributeNode anyAttribute;

    public QualifiedName getBase() {
        return base;
    }

    public void setBase(QualifiedName value) {
        this.base = value;
    }

    /** The restricted content model: a SequenceNode, ChoiceNode, AllNode or GroupRefNode, or null. */
    public Object getParticle() {
        return particle;
    }

    public void setParticle(Object value) {
        this.particle = value;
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
