package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlElement;
import org.w3c.dom.Element;

/** The element of a shape (p:sp): its non-visual properties, shape properties and style. */
public class ShapeXmlElement extends PptxBaseXmlElement {
    /**
     * This is the PresentationML namespace, unlike the DrawingML namespace of the style's
     * references.
     */
    private static final String NS_P = "http://schemas.openxmlformats.org/presentationml/2006/main";

    public ShapeXmlElement(Element element) {
        super(element);
    }

    /** The shape properties, added if missing; their name is the one the shape reader hides. */
    public ShapePropertiesElement getPropertiesElement() {
        PptxBaseXmlElement e = getSubElementByName("", NS_P);
        if (e == null) {
            // Because the element is added on demand, calling this getter can change the document.
            e = addSubElement("", NS_P);
        }
        return new ShapePropertiesElement((Element) e.getDomNode());
    }

    /** The style (p:style), or null. */
    public ShapeStyle getStyle() {
        PptxBaseXmlElement e = getSubElementByName("style", NS_P);
        return e == null ? null : new ShapeStyle((Element) e.getDomNode());
    }

    /**
     * Returns null when either level of the lookup is missing.
     */
    private PptxBaseXmlElement nonVisualDrawing() {
        PptxBaseXmlElement nv = getSubElementByName("", NS_P);
        return nv == null ? null : nv.getSubElementByName("", NS_P);
    }

    /** False when the non-visual drawing properties say hidden="1". */
    public boolean isVisible() {
        PptxBaseXmlElement c = nonVisualDrawing();
        // hidden defaults to false, so a missing element or a missing attribute both mean visible.
        return c == null || !c.getBoolAttribute("hidden", "", false);
    }

    public void setVisible(boolean visible) {
        PptxBaseXmlElement c = nonVisualDrawing();
        // When the non-visual element is missing the call does nothing, so such a shape cannot be
        // hidden.
        if (c != null) {
            c.setBoolAttribute("hidden", "", !visible, false);
        }
    }
}
