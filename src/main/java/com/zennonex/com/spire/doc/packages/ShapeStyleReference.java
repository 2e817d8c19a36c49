package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlElement;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** A style element of a shape (p:style, or one of its theme references), kept to be written back. */
public class ShapeStyleReference {
    private final Element element;

    public ShapeStyleReference(PptxBaseXmlElement element) {
        // This keeps the DOM node itself, so any later change to the source tree shows up in what
        // save writes.
        this.element = (Element) element.getDomNode();
    }

    /** The reference for the named child of the parent, or null if it has none. */
    public static ShapeStyleReference create(ShapeBase owner, PptxBaseXmlElement parent, String localName,
            String namespaceURI) {
        PptxBaseXmlElement e = parent.getSubElementByName(localName, namespaceURI);
        return e == null ? null : new ShapeStyleReference(e);
    }

    public PptxBaseXmlElement getElement() {
        return new PptxBaseXmlElement(element);
    }

    /** Writes a copy of the element as the named child of the parent. */
    public void save(PptxBaseXmlElement parent, String localName, String namespaceURI) {
        Node p = parent.getDomNode();
        // The copy gets the given namespace and the source's prefix with the new local name. It
        // gets no prefix when the source has none.
        Element copy = p.getOwnerDocument().createElementNS(namespaceURI, element.getPrefix() == null
                ? localName : element.getPrefix() + ":" + localName);
        // Children are imported deep into the parent's document, because a node owned by another
        // document cannot be appended directly.
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            copy.appendChild(p.getOwnerDocument().importNode(n, true));
        }
        // Attributes are imported as well, and setAttributeNodeNS keeps their namespaces.
        for (int i = 0; i < element.getAttributes().getLength(); i++) {
            copy.setAttributeNodeNS((org.w3c.dom.Attr) p.getOwnerDocument().importNode(
                    element.getAttributes().item(i), true));
        }
        // The copy goes after any children the parent already has.
        p.appendChild(copy);
    }
}
