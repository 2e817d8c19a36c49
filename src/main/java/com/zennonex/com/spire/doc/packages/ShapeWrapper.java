package com.zennonex.com.spire.doc.packages;

/** A solid brush made from a PDF paint colour or from the stroke colour of a pen. */
public class ShapeWrapper extends StrokeShape {
    private final Color color;
    private final StrokeSource source;

    /**
     * This is a paint-colour brush. source stays null, and getSourceStroke and deepClone both test
     * source.
     */
    public ShapeWrapper(Color color) {
        this.color = color;
        this.source = null;
    }

    public ShapeWrapper(StrokeSource source) {
        this.color = null;
        this.source = source;
    }

    public Color getColor() {
        return color;
    }

    /** The stroke colour the brush was made from, else its paint colour, else the default one. */
    public StrokeSource getSourceStroke() {
        return source != null ? source : color != null ? color : StrokeSource.DEFAULT.Clone();
    }

    /** An independent copy of the brush. */
    public StrokeShape unwrap() {
        return (StrokeShape) deepClone();
    }

    @Override
    public Object deepClone() {
        // The copy shares the same colour or source object rather than copying it.
        return source != null ? new ShapeWrapper(source) : new ShapeWrapper(color);
    }
}
