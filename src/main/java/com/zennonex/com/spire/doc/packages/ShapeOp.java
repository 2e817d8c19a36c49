package com.zennonex.com.spire.doc.packages;

import java.awt.Color;

/**
 * Selects a fill. Filled shapes are then drawn with an outline pen of the fill colour; a hatch
 * fill also sets its background colour.
 */
public class ShapeOp {
    private final SolidFill fill;
    private final Color backColor;

    public ShapeOp(SolidFill fill) {
        this(fill, null);
    }

    private ShapeOp(SolidFill fill, Color backColor) {
        this.fill = fill;
        this.backColor = backColor;
    }

    /** The fill command for a brush: its colour, or a hatch's foreground over its background. */
    public static ShapeOp wrap(StrokeShape brush) {
        // HatchBrush is tested first, since only it yields a background colour.
        if (brush instanceof HatchBrush) {
            HatchBrush hatch = (HatchBrush) brush;
            return new ShapeOp(new SolidFill(ColorValue.toColor(hatch.getForegroundColor())),
                    ColorValue.toColor(hatch.getBackgroundColor()));
        }
        if (brush instanceof SolidBrush) {
            return new ShapeOp(new SolidFill(ColorValue.toColor(((SolidBrush) brush).getColor())));
        }
        if (brush instanceof ShapeWrapper) {
            // The source stroke's ARGB keeps its alpha, as hasalpha is true.
            return new ShapeOp(new SolidFill(new Color(((ShapeWrapper) brush).getSourceStroke().getArgb(), true)));
        }
        // Any other brush kind falls back to a black fill.
        return new ShapeOp(new SolidFill(Color.BLACK));
    }

    public SolidFill getFill() {
        return fill;
    }

    /** The background colour, or null when the fill has none. */
    public Color getBackColor() {
        return backColor;
    }

    /** A one-unit pen of the fill colour. */
    public StrokeCommand getStroke() {
        // Color.getRGB returns ARGB, so the pen keeps the fill's alpha.
        Color c = fill.getColor();
        return new StrokeCommand(new LineStroke(new SolidBrush(ColorValue.fromArgb(c.getRGB())), 1f));
    }
}
