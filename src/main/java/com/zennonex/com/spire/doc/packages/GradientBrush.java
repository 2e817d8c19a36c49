package com.zennonex.com.spire.doc.packages;

/** A brush of colours blending along a line; its transform places the gradient on the shape. */
public class GradientBrush extends Brush {

    private final ColorValue[] colors;
    private final float[] positions;
    private Matrix transform;

    /** @param colors the stop colours; @param positions their places from 0 to 1 */
    public GradientBrush(ColorValue[] colors, float[] positions) {
        super(BrushKind.GRADIENT);
        // Both arrays are copied in and out, so the brush's stops cannot be changed through them.
        this.colors = colors.clone();
        this.positions = positions.clone();
    }

    public ColorValue[] getColors() {
        return colors.clone();
    }

    public float[] getPositions() {
        return positions.clone();
    }

    /** The transform of the gradient, or null when it has none yet. */
    public Matrix getTransform() {
        return transform;
    }

    public void setTransform(Matrix value) {
        transform = value;
    }

    @Override
    public boolean isEmpty() {
        // Only the colours decide emptiness; the positions are not looked at.
        return colors.length == 0;
    }
}
