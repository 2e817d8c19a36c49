package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/** The choice compositor of a schema: one of its particles appears. */
public class ChoiceNode extends SchemaParticle {
    /**
     * Made once and returned live; callers add particles to this collection.
     */
    private final XmlSchemaObjectCollection particles = new XmlSchemaObjectCollection();

    public XmlSchemaObjectCollection getParticles() {
        return particles;
    }
}
