/*
 * Declares a shape contract with settable size, visibility, connector start and end, and anchor
 * point, plus read-only line format, fill format and geometry.
 */
package com.zennonex.com.spire.doc.packages;

public interface Shape2 {
    float getWidth();

    float getHeight();

    boolean isVisible();

    void setWidth(float value);

    void setHeight(float value);

    void setVisible(boolean value);
    ConnectorEnd getStart();

    ConnectorEnd getEnd();

    PointF getAnchor();

    PdfResources getLineFormat();

    PdfResources getFillFormat();

    void setStart(ConnectorEnd value);

    void setEnd(ConnectorEnd value);

    void setAnchor(PointF value);

    ShapeGeometry getGeometry();

}
