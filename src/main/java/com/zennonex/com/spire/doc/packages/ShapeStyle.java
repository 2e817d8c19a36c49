package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlElement;
import org.w3c.dom.Element;

/** The style element (p:style) of a shape: its theme line, fill, effect and font references. */
public class ShapeStyle extends PptxBaseXmlElement {
    /**
     * This is the DrawingML namespace. The references are a: children even inside the
     * PresentationML p:style element.
     */
    private static final String NS = "http://schemas.openxmlformats.org/drawingml/2006/main";

    public ShapeStyle(Element element) {
        super(element);
    }

    /** The theme fill reference (a:fillRef), or null. */
    public ShapeStyleReference getFillReference() {
        // Returns null when the style has no a:fillRef child, so callers must check the result
        // before using it.
        PptxBaseXmlElement e = getSubElementByName("fillRef", NS);
        return e == null ? null : new ShapeStyleReference(e);
    }
}
