package com.zennonex.com.spire.doc.packages;

/**
 * A marker: a point in a chain of layout markers, each with a type, or the symbol drawn at a
 * data point of a chart, with its size and its fill and line properties.
 */
public class Marker {
    private int symbol;

    /** Marks a declaration; enabled = false switches the mark off. */
    public @interface Flag {
        boolean enabled() default true;
    }

    private final int type;
    private final Marker nextMarker;
    private final ShapeProperties shapeProperties = new ShapeProperties();
    /**
     * Starts at 5; setSize stores any value, so callers keep to the 2 to 72 range.
     */
    private int size = 5;

    public Marker() {
        // A type 0 marker that ends its chain.
        this(0, null);
    }

    /** A layout marker of the given type, followed by the next marker of the chain (or null). */
    public Marker(int type, Marker nextMarker) {
        this.type = type;
        this.nextMarker = nextMarker;
    }

    public int getType() {
        return type;
    }

    /** The next marker of the chain, or null at its end. */
    public Marker getNextMarker() {
        return nextMarker;
    }

    /** The fill and line of the chart marker symbol. */
    public ShapeProperties getShapeProperties() {
        return shapeProperties;
    }

    /** The size of the chart marker symbol, in points (2 to 72). */
    public void setSize(int size) {
        this.size = size;
    }

    /** Sets the symbol of the marker (circle, dash, diamond...). */
    public void setSymbol(int value) {
        symbol = value;
    }

    public int getSymbol() {
        return symbol;
    }

    /** The width a glyph takes in the line: its advance, scaled by the character scale of the line. */
    public static int measureWidth(LayoutLine line, TextRange.Glyph glyph) {
        TextSettings settings = line.getTextSettings();
        // Without text settings the scale is 100, the glyph's own width.
        int scale = settings == null ? 100 : settings.getScale();
        // Integer division truncates: width 15 at scale 90 gives 1350 / 100 = 13.
        return glyph.getWidth() * scale / 100;
    }
}
