/*
 * Holds a shape's 2-D transform in points and degrees. The element constructor fills it from a
 * DrawingML transform element, and setFrame fills it from a ShapeFrame. toFrame turns it back into
 * a ShapeFrame, and write turns it back into XML. The present flag gates write: a
 * default-constructed object writes nothing until one of the two fillers has run.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.general.paper.presentation.openxml.PptxBaseXmlElement;

/** The 2-D transform of a shape: offset and size in points, rotation in degrees, flips. */
public class TransformProperties {
    private static final String NS = "http://schemas.openxmlformats.org/drawingml/2006/main";
    /**
     * 12700 EMU make one point, so reading divides and writing multiplies; for example 127000 EMU
     * read as 10 points, and 10 points are written back as 127000.
     */
    private static final double EMU_PER_POINT = 12700.0;

    /**
     * Set only by the element constructor and setFrame; assigning the public fields directly
     * leaves it false, in which case write still produces nothing.
     */
    private boolean present;
    public float left;
    public float top;
    public float width;
    public float height;
    public float rotation;
    public boolean flipHorizontal;
    public boolean flipVertical;

    public TransformProperties() {
    }

    public TransformProperties(PptxBaseXmlElement xfrm) {
        present = true;
        // The rot attribute counts 60000ths of a degree, so 5400000 reads as 90 degrees.
        rotation = xfrm.getLongAttribute("rot", "", 0) / 60000f;
        flipHorizontal = xfrm.getBoolAttribute("flipH", "", false);
        flipVertical = xfrm.getBoolAttribute("flipV", "", false);
        PptxBaseXmlElement off = xfrm.getSubElementByName("off", NS);
        if (off != null) {
            left = (float) (off.getLongAttribute("", "", 0) / EMU_PER_POINT);
            top = (float) (off.getLongAttribute("", "", 0) / EMU_PER_POINT);
        }
        PptxBaseXmlElement ext = xfrm.getSubElementByName("", NS);
        if (ext != null) {
            width = (float) (ext.getLongAttribute("", "", 0) / EMU_PER_POINT);
            height = (float) (ext.getLongAttribute("", "", 0) / EMU_PER_POINT);
        }
    }

    public boolean isPresent() {
        return present;
    }

    public ShapeFrame toFrame() {
        return new ShapeFrame(left, top, width, height, flipHorizontal, flipVertical, rotation);
    }

    public void setFrame(ShapeFrame frame) {
        present = true;
        left = frame.getLeft();
        top = frame.getTop();
        width = frame.getWidth();
        height = frame.getHeight();
        // A NaN rotation from the frame is stored as 0, so later arithmetic and write see a real
        // number.
        rotation = Float.isNaN(frame.getRotation()) ? 0f : frame.getRotation();
        flipHorizontal = frame.isFlipHorizontal();
        flipVertical = frame.isFlipVertical();
    }

    /** Writes the transform, under the name the caller gives, into the parent when a transform is set; the size element and the attributes of the offset and size are names the shape readers hide. */
    public void write(PptxBaseXmlElement parent, String name) {
        if (!present) {
            return;
        }
        PptxBaseXmlElement xfrm = parent.addSubElement(name, NS);
        // Degrees go back to 60000ths, rounded to the nearest whole unit: 90.0 writes 5400000, and
        // 0.00001 degrees gives 0.6, which rounds to 1.
        xfrm.setLongAttribute("rot", "", Math.round(rotation * 60000.0), 0);
        xfrm.setBoolAttribute("flipH", "", flipHorizontal, false);
        xfrm.setBoolAttribute("flipV", "", flipVertical, false);
        PptxBaseXmlElement off = xfrm.addSubElement("off", NS);
        off.setAttribute("", Long.toString(Math.round(left * EMU_PER_POINT)));
        off.setAttribute("", Long.toString(Math.round(top * EMU_PER_POINT)));
        PptxBaseXmlElement ext = xfrm.addSubElement("", NS);
        ext.setAttribute("", Long.toString(Math.round(width * EMU_PER_POINT)));
        ext.setAttribute("", Long.toString(Math.round(height * EMU_PER_POINT)));
    }
}
