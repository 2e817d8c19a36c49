package com.zennonex.com.spire.doc.packages;

/** Owns a shape and hands out its drawing style and shape type. */
public interface ShapeContainer {

    /**
     * How the owned shape is drawn.
     */
    RenderStyle getStyle();

    int getShapeType();
}
