package com.zennonex.com.spire.ms.System.Xml;

import com.zennonex.com.spire.doc.packages.XmlNode;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An element of an XML document, over an {@link org.w3c.dom.Element}.
 */
public class XmlElement extends XmlNode {

    private final Element element;

    /** Wraps a DOM element. */
    public XmlElement(Element element) {
        super(element);
        this.element = element;
    }

    /** Sets the attribute named {@code name}, which has no namespace. */
    public void setAttribute(String name, String value) {
        element.setAttribute(name, value);
    }

    /** Sets the attribute {@code localName} of the namespace {@code namespaceURI} and gives its value. */
    public String setAttribute(String localName, String namespaceURI, String value) {
        // A null or empty namespace sets an attribute with no namespace, so localName is used as
        // given and no prefix is looked up.
        if (namespaceURI == null || namespaceURI.isEmpty()) {
            element.setAttributeNS(null, localName, value);
            return value;
        }
        // lookupPrefix gives null when no prefix is bound to the namespace. A null or blank prefix
        // writes the bare local name, so no ":" is ever written without a prefix.
        String prefix = element.lookupPrefix(namespaceURI);
        String qualified = prefix == null || prefix.isEmpty() ? localName : prefix + ":" + localName;
        element.setAttributeNS(namespaceURI, qualified, value);
        return value;
    }

    /** Walks the child nodes of this element. */
    public Iterator<XmlNode> iterator() {
        return new Iterator<XmlNode>() {
            // The following sibling is read before the current node is handed out, so removing the
            // node just returned does not end the walk.
            private Node next = element.getFirstChild();

            public boolean hasNext() {
                return next != null;
            }

            public XmlNode next() {
                if (next == null) {
                    throw new NoSuchElementException();
                }
                Node current = next;
                next = next.getNextSibling();
                return wrapChild(current);
            }
        };
    }

    /** The node handed back by {@link #iterator()} for a child DOM node. */
    protected XmlNode wrapChild(Node child) {
        return XmlNode.wrap(child);
    }
}
