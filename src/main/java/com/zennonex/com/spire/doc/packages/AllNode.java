package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/** The all compositor of a schema: its element particles appear in any order. */
public class AllNode extends SchemaParticle {
    /**
     * The collection is created once and changed in place. No setter replaces it.
     */
    private final XmlSchemaObjectCollection particles = new XmlSchemaObjectCollection();

    public XmlSchemaObjectCollection getParticles() {
        return particles;
    }
}
