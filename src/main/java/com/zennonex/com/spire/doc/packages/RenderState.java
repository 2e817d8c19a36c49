package com.zennonex.com.spire.doc.packages;

/** The state of the text being drawn: anchor, font width and height, leading, scale and matrices. */
public class RenderState implements RenderContext {

    /**
     * Only the anchor changes. Width 1, height 100, leading 0 and scale 1 are fixed.
     */
    private PointF anchor = new PointF();
    private final float width = 1f;
    private final float height = 100f;
    private final float leading = 0f;
    private final float scale = 1f;
    private final Matrix textMatrix = new Matrix();
    private final Matrix geometry = new Matrix();

    public RenderState() {
    }

    @Override
    public PointF getAnchor() {
        return anchor;
    }

    @Override
    public void setAnchor(PointF anchor) {
        // The point is stored, not copied, so later changes to it move the anchor.
        this.anchor = anchor;
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getHeight() {
        return height;
    }

    public float getLeading() {
        return leading;
    }

    public float getScale() {
        return scale;
    }

    @Override
    public Matrix getTextMatrix() {
        // The same matrix is returned each time, so changes made through it change this state.
        return textMatrix;
    }

    /** The matrix that places the text on the page. */
    public Matrix getGeometry() {
        return geometry;
    }

}
