package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlElement;

/**
 * The geometry of a presentation shape: a preset shape (a:prstGeom) or a custom one (a:custGeom),
 * read from and written to the shape properties element, and the rectangle its text goes in.
 */
public class ShapeGeometry {
    private static final String NS = "http://schemas.openxmlformats.org/drawingml/2006/main";

    private String preset;
    private PptxBaseXmlElement custom;

    /** NotSet until a geometry is read; Preset or Custom after. */
    public GeometryType getType() {
        // A preset is reported first; read sets at most one of the two fields.
        if (preset != null) {
            return GeometryType.Preset;
        }
        return custom != null ? GeometryType.Custom : GeometryType.NotSet;
    }

    /** Reads the geometry of the shape properties element. */
    public void read(PptxBaseXmlElement shapeProperties) {
        // Both are cleared first, so reading an element with no geometry leaves the type NotSet.
        preset = null;
        custom = null;
        PptxBaseXmlElement prst = shapeProperties.getSubElementByName("", NS);
        if (prst != null) {
            String name = prst.getAttribute("prst", "");
            // A preset element without a prst attribute is taken as a rectangle.
            preset = name.isEmpty() ? "rect" : name;
            return;
        }
        custom = shapeProperties.getSubElementByName("custGeom", NS);
    }

    /** Writes the geometry into the shape properties element. */
    public void write(PptxBaseXmlElement shapeProperties) {
        // With neither a preset nor a custom geometry, nothing is written.
        if (preset != null) {
            PptxBaseXmlElement prst = shapeProperties.addSubElement("", NS);
            prst.setAttribute("prst", preset);
            prst.addSubElement("", NS);
        } else if (custom != null) {
            // The custom geometry is written as a deep copy of the element kept by read.
            shapeProperties.appendChild(custom.cloneNode(true));
        }
    }

    /**
     * The rectangle text goes in, for a shape of the given left, top, width and height: the inscribed
     * rectangle of an ellipse, the shape less its corners for a rounded rectangle, the whole shape
     * otherwise.
     */
    public Rectangle3 getTextRect(PptxShape shape, float left, float top, float width, float height) {
        String name = preset == null ? "" : preset;
        float dx = 0f;
        float dy = 0f;
        switch (name) {
            case "ellipse":
            case "flowChartConnector":
                // Inset per side of an ellipse's inscribed rectangle: width 100 gives dx 14.64 and
                // a text width of about 70.71.
                dx = width * 0.1464466f;
                dy = height * 0.1464466f;
                break;
            case "roundRect":
            case "flowChartAlternateProcess": {
                // The same inset on both axes, from the shorter side: 120 by 60 gives 60 x 0.16667
                // x 0.29289, about 2.93.
                float r = Math.min(width, height) * 0.16667f * 0.29289f;
                dx = r;
                dy = r;
                break;
            }
            default:
                break;
        }
        // Other presets, custom geometry and no geometry keep the full rectangle.
        return new Rectangle3(left + dx, top + dy, width - 2 * dx, height - 2 * dy);
    }
}
