/*
 * Holds the settings of one barcode to draw, unchanged and unchecked: the text, stroke source,
 * layout, height and margin, plus symbol dimensions derived from a scale. All fields are final and
 * set once in the constructor, and the getters hand them back.
 */
package com.zennonex.com.spire.doc.packages;

/** A barcode to encode: its text and how it is laid out. */
public class EncoderBuilder {

    private final String text;
    private final StrokeSource color;
    private final Layout layout;
    private final float size;
    private final float margin;
    private final SymbolDimensions dimensions;

    public EncoderBuilder(String text, StrokeSource color, Layout layout, float size, float margin, float scale) {
        this.text = text;
        this.color = color;
        this.layout = layout;
        this.size = size;
        this.margin = margin;
        // Only the SymbolDimensions built from scale is kept; the raw scale has no getter.
        this.dimensions = new SymbolDimensions(scale);
    }

    public String getText() {
        return text;
    }

    /** Same as {@link #getText()}. */
    public String getValue() {
        return text;
    }

    public StrokeSource getColor() {
        return color;
    }

    public Layout getLayout() {
        return layout;
    }

    /** The height of the symbol. */
    public float getSize() {
        return size;
    }

    public float getMargin() {
        return margin;
    }

    public SymbolDimensions getDimensions() {
        return dimensions;
    }
}
