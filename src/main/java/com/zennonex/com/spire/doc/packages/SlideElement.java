package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlElement;
import org.w3c.dom.Element;

/** The root element of a slide part (p:sld). */
public class SlideElement extends PptxBaseXmlElement {
    public SlideElement(Element element) {
        super(element);
    }
}
