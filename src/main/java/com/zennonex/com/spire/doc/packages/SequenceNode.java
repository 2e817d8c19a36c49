package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.Xml.XmlSchemaObjectCollection;

/** The sequence compositor of a schema: particles that must appear in order. */
public class SequenceNode extends SchemaParticle {
    /**
     * Created empty and handed out directly. Particles are added to this collection in the order
     * they must appear.
     */
    private final XmlSchemaObjectCollection particles = new XmlSchemaObjectCollection();

    public XmlSchemaObjectCollection getParticles() {
        return particles;
    }
}
