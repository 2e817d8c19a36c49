/*
 * Holds the location of a schema document to redefine and a child collection, created once, which
 * callers fill through the collection the getter returns.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/** A redefine of a schema document, with the components it redefines. */
public class RedefineNode extends SchemaItem {
    /**
     * Null until setSchemaLocation is called.
     */
    private String schemaLocation;
    private final XmlSchemaObjectCollection children = new XmlSchemaObjectCollection();

    public String getSchemaLocation() {
        return schemaLocation;
    }

    public void setSchemaLocation(String value) {
        this.schemaLocation = value;
    }

    public XmlSchemaObjectCollection getChildren() {
        return children;
    }
}
