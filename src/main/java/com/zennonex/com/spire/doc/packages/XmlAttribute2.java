package com.zennonex.com.spire.doc.packages;

import org.w3c.dom.Attr;

/** An attribute of another namespace found on a schema component. */
public class XmlAttribute2 extends XmlAttributeNode {
    public XmlAttribute2(Attr attr) {
        super(attr);
    }

    /** The attribute as an XmlAttribute2 over the same DOM attribute. */
    public static XmlAttribute2 of(XmlAttributeNode node) {
        // Null comes back as null and an XmlAttribute2 as the same object; any other node gets a
        // new wrapper over its DOM attribute.
        if (node == null || node instanceof XmlAttribute2) {
            return (XmlAttribute2) node;
        }
        return new XmlAttribute2((Attr) node.getDomNode());
    }
}
