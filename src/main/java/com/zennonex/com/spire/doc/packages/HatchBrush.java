/*
 * Holds a hatch fill made of a style code and foreground and background colours. All three are set
 * once in the constructor and are only read after that.
 */
package com.zennonex.com.spire.doc.packages;

/** A brush that fills with a hatch pattern in a foreground colour over a background colour. */
public class HatchBrush extends StrokeShape {
    private final int hatchStyle;
    private final ColorValue foregroundColor;
    private final ColorValue backgroundColor;

    public HatchBrush(int hatchStyle, ColorValue foregroundColor, ColorValue backgroundColor) {
        this.hatchStyle = hatchStyle;
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
    }

    public int getHatchStyle() {
        return hatchStyle;
    }

    public ColorValue getForegroundColor() {
        return foregroundColor;
    }

    public ColorValue getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public Object deepClone() {
        // The clone is a new brush, but it shares the same ColorValue references as the original.
        return new HatchBrush(hatchStyle, foregroundColor, backgroundColor);
    }
}
