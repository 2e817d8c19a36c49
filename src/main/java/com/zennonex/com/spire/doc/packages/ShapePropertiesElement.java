package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlElement;
import org.w3c.dom.Element;

/** The shape properties element (p:spPr) of a shape. */
public class ShapePropertiesElement extends PptxBaseXmlElement {
    /**
     * Adds nothing to the base element; it only names the type.
     */
    public ShapePropertiesElement(Element element) {
        super(element);
    }
}
