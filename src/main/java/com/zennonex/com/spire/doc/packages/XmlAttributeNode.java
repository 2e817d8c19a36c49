package com.zennonex.com.spire.doc.packages;

import org.w3c.dom.Attr;

/** An attribute of an element, over an {@link org.w3c.dom.Attr}. */
public class XmlAttributeNode extends XmlNode {
    public XmlAttributeNode(Attr attr) {
        super(attr);
    }

    @Override
    public String getValue() {
        // Reads and writes go straight to the DOM attribute, so changes show in the owning element
        // at once.
        return ((Attr) getDomNode()).getValue();
    }

    @Override
    public void setValue(String value) {
        ((Attr) getDomNode()).setValue(value);
    }

    /** The element that holds the attribute, or null. */
    public com.zennonex.com.spire.ms.System.Xml.XmlElement getParentElement() {
        return (com.zennonex.com.spire.ms.System.Xml.XmlElement) XmlNode.wrap(((Attr) getDomNode()).getOwnerElement());
    }
}
