package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlElement;
import org.w3c.dom.Element;

/** The root element of a slide layout part (p:sldLayout). */
public class SlideLayoutElement extends PptxBaseXmlElement {
    public SlideLayoutElement(Element element) {
        super(element);
    }
}
