package com.zennonex.com.spire.doc.packages;

import org.w3c.dom.Node;

/** A text or comment node of an XML tree. */
public class XmlTextNode extends XmlNode {
    /**
     * The node is handed to the base class as it is.
     */
    public XmlTextNode(Node node) {
        super(node);
    }
}
