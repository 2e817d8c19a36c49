package com.zennonex.com.spire.doc.packages;

/** A hatch brush: a hatch style drawn in a fore colour over a back colour. */
public class ShapeCurve extends StrokeShape {
    /**
     * All three are fixed at construction; deepClone rebuilds from them.
     */
    private final int hatchStyle;
    private final Color foreColor;
    private final Color backColor;

    public ShapeCurve(int hatchStyle, Color foreColor, Color backColor) {
        this.hatchStyle = hatchStyle;
        this.foreColor = foreColor;
        this.backColor = backColor;
    }

    public int getHatchStyle() {
        return hatchStyle;
    }

    public Color getForeColor() {
        return foreColor;
    }

    public Color getBackColor() {
        return backColor;
    }

    /** The stroke colour of the brush. */
    public StrokeSource getStroke() {
        // Built from the shared default and not from the brush colours, so changing the result
        // leaves the default alone.
        return StrokeSource.DEFAULT.Clone();
    }

    @Override
    public Object deepClone() {
        // The colours are passed on as the same references, not cloned.
        return new ShapeCurve(hatchStyle, foreColor, backColor);
    }
}
