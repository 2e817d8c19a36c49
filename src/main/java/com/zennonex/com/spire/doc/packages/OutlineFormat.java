package com.zennonex.com.spire.doc.packages;

/** The outline of a chart element: its fill and width in points. */
public class OutlineFormat {

    private FillFormat fill;
    /**
     * The default outline width, in points, when none is set.
     */
    private float width = 0.75f;

    public FillFormat getFill() {
        return fill;
    }

    public void setFill(FillFormat value) {
        fill = value;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float value) {
        width = value;
    }

    /** The pen of the outline, or null when it sets no fill (the default line then stands). */
    public Pen createPen(PropertiesCalculator.Context context) {
        // Without a fill there is no pen, so the caller keeps its default line.
        if (fill == null) {
            return null;
        }
        // The colour is resolved against the given context each time a pen is made.
        return new Pen(fill.getColor(context), width);
    }
}
