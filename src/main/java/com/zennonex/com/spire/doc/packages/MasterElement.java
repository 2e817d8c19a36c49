package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlElement;
import org.w3c.dom.Element;

/** The root element of a slide master part (p:sldMaster). */
public class MasterElement extends PptxBaseXmlElement {
    /**
     * The element is passed on as given; nothing checks its name.
     */
    public MasterElement(Element element) {
        super(element);
    }
}
