package com.zennonex.com.spire.doc.packages;

/**
 * The state a content processor shows to the fonts and patterns it draws: colours, text metrics,
 * matrices, resources. As a render context it gives the fonts the text anchor, the font size (as
 * the width), the horizontal scaling (as the height) and the text matrix.
 */
public interface sprkm extends RenderContext {
    sprodw spr___590();

    /** The resources of the content stream. */
    sprmxf spr___164();

    /** The resources of the form XObject being drawn, or null. */
    sprmxf spr___90();

    sprodw spr___570();

    void spr___88(sprodw value);

    void spr___133(sprodw value);

    sprraw spr___97();

    void spr___526(sprqyv value);

    sprqyv spr___587();

    void spr___70(boolean value);

    boolean spr____213();

    float spr___136();

    void spr___574(float value);

    void spr____212(float value);

    float spr___606();

    @Override
    default PointF getAnchor() {
        return spr___587();
    }

    @Override
    default void setAnchor(PointF anchor) {
        // Copies the coordinates into a new point, so the caller's object is not kept; a null
        // anchor throws here.
        spr___526(new sprqyv(anchor.getX(), anchor.getY()));
    }

    @Override
    default float getWidth() {
        return spr___136();
    }

    @Override
    default float getHeight() {
        // This slot carries the horizontal scaling, not a height.
        return spr___606();
    }

    @Override
    default Matrix getTextMatrix() {
        return spr___97();
    }
}
