package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlElement;
import org.w3c.dom.Element;

/** The root element of the presentation part (p:presentation). */
public class PresentationElement extends PptxBaseXmlElement {
    public PresentationElement(Element element) {
        super(element);
    }
}
