package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlElement;
import org.w3c.dom.Element;

/** A set of text styles (by list level), read from a text style element, with the styles it inherits. */
public class TextStyles {
    private final TextStyles parent;
    private Element element;

    public TextStyles(TextStyles parent) {
        this.parent = parent;
    }

    public TextStyles getParent() {
        return parent;
    }

    /** Reads the named child of the element; nothing if it has none. */
    public void load(PptxBaseXmlElement container, String localName, String namespaceURI) {
        PptxBaseXmlElement e = container.getSubElementByName(localName, namespaceURI);
        // Deep copy, so later changes to the container's tree do not reach the stored style. A
        // missing child clears any style loaded earlier.
        element = e == null ? null : (Element) e.getDomNode().cloneNode(true);
    }

    /** The style element read, or null. */
    public PptxBaseXmlElement getElement() {
        // Each call wraps the stored copy in a new element object.
        return element == null ? null : new PptxBaseXmlElement(element);
    }
}
