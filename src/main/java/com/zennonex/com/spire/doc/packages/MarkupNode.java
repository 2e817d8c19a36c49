package com.zennonex.com.spire.doc.packages;

import javax.xml.stream.XMLStreamWriter;

/** A piece of markup inside appinfo or documentation that writes itself out. */
public interface MarkupNode {
    /**
     * Declares no checked exception, so implementations handle XMLStreamException themselves.
     */
    void writeTo(XMLStreamWriter writer);
}
