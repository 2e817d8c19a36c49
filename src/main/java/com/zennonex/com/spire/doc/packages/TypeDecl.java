package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/**
 * A named attribute group as the schema compiler sees it: its attribute items (declarations,
 * group references) and wildcard, and, once compiled, the attribute uses they add up to.
 */
public class TypeDecl extends SchemaItem {
    private final QualifiedName name;
    private final XmlSchemaObjectCollection items = new XmlSchemaObjectCollection();
    private final ElementTable attributes = new ElementTable();
    private Wildcard anyAttribute;
    private boolean compiled;
    private int errors;
    /** Set while the group is being compiled, to catch a group that refers to itself. */
    public boolean isResolving;

    public TypeDecl(QualifiedName name) {
        this.name = name;
    }

    public QualifiedName getName() {
        return name;
    }

    /** The attribute declarations and group references, in order. */
    public XmlSchemaObjectCollection getItems() {
        return items;
    }

    /** The wildcard of the group (its own, or that of a group it refers to once compiled), or null. */
    public Wildcard getAnyAttribute() {
        return anyAttribute;
    }

    public void setAnyAttribute(Wildcard anyAttribute) {
        this.anyAttribute = anyAttribute;
    }

    /** The attribute uses by qualified name, filled by compile. */
    public ElementTable getAttributeUses() {
        return attributes;
    }

    /** Works out the attribute uses (once); returns how many errors were found. */
    public int compile(ValidationHandler handler, SchemaContext context) {
        // Returns the first run's count on every later call.
        if (compiled) {
            return errors;
        }
        // Set before the work, so a call made while this one runs returns the stored count instead
        // of compiling again.
        compiled = true;
        // A one-element holder the helper fills with the resulting wildcard; only a non-null
        // result replaces the group's own wildcard.
        Wildcard[] wildcard = {null};
        errors = SchemaHelper.processAttributes(attributes, handler, context, items, anyAttribute, wildcard, this, false);
        if (wildcard[0] != null) {
            anyAttribute = wildcard[0];
        }
        return errors;
    }
}
