package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.TextWrappingStyle;

/** A shape laid out in a paragraph, with how text wraps around it. */
public class ShapeItem extends InlineItem {
    /**
     * The kind code passed to InlineItem for every shape item.
     */
    public static final int KIND = 25604;

    private final Wrapping wrapping;
    private final boolean wrappingText;

    /**
     * @param style how text wraps around the shape
     * @param wrappingText whether the shape takes part in wrapping text around it
     */
    public ShapeItem(int type, TextWrappingStyle style, boolean wrappingText) {
        super(type, KIND);
        // The wrapping is fixed at construction; getWrapping and getWrapSettings return this same
        // object.
        this.wrapping = new Wrapping(style);
        this.wrappingText = wrappingText;
    }

    /** The position of the shape, with its wrapping. */
    public ShapeItem getFloatingPosition() {
        // Returns the item itself, as it carries its own position and wrapping.
        return this;
    }

    public Wrapping getWrapping() {
        return wrapping;
    }

    public Wrapping getWrapSettings() {
        return wrapping;
    }

    public boolean isWrapping() {
        return wrappingText;
    }

    /** How text wraps around a shape. */
    public static final class Wrapping {
        private final TextWrappingStyle style;

        public Wrapping(TextWrappingStyle style) {
            this.style = style;
        }

        public TextWrappingStyle getStyle() {
            return style;
        }

        public boolean isSquare() {
            return style == TextWrappingStyle.Square;
        }

        public boolean isTight() {
            return style == TextWrappingStyle.Tight;
        }
    }
}
