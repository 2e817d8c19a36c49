/*
 * Declares what a slide shape exposes: settable text, visibility, width, its text frame and
 * properties, layout refresh and lock state.
 */
package com.zennonex.com.spire.doc.packages;

/** A shape of a slide. */
public interface IShape {
    void setText(String text);

    boolean isVisible();

    void setVisible(boolean visible);

    TextFrame getTextHolder();

    float getWidth();

    void setWidth(float value);

    ShapeProperties getShapeProperties();

    void updateTextLayout();

    boolean isLocked();
}
