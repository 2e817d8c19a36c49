/*
 * Holds a schema identity constraint's name, its selector path and its field collection, as
 * mutable properties on an abstract base.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/** An identity constraint of an element: its selector and fields. */
public abstract class IdentityConstraint extends SchemaItem {
    private String name;
    private XPathHolder selector;
    /**
     * Created once and handed out live, so callers add fields to this collection directly; there
     * is no setter.
     */
    private final XmlSchemaObjectCollection fields = new XmlSchemaObjectCollection();

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public XPathHolder getSelector() {
        return selector;
    }

    public void setSelector(XPathHolder value) {
        this.selector = value;
    }

    public XmlSchemaObjectCollection getFields() {
        return fields;
    }
}
