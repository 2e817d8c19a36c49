package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;

/** Paints the shape of a container with a style into a drawing context. */
public class ShapePainter {
    private final ShapeContainer owner;
    private final DrawingContext context;
    private final RenderStyle style;
    private final ClipArea clip;

    public ShapePainter(ShapeContainer owner, DrawingContext context, RenderStyle style, ClipArea clip) {
        this.owner = owner;
        this.context = context;
        this.style = style;
        this.clip = clip;
    }

    /**
     * Paints the bounds with the colour of the style's fill into the context's clip; a shape of
     * type 5 is not drawn.
     */
    public void paint(Rectangle bounds) {
        // Empty or negative bounds are skipped before the buffer is sized from width times height.
        if (owner.getShapeType() == 5 || bounds.getWidth() <= 0 || bounds.getHeight() <= 0) {
            return;
        }
        // One entry per pixel: bounds of 4 by 3 give 12 entries, all set to the fill colour.
        int[] pixels = new int[bounds.getWidth() * bounds.getHeight()];
        java.util.Arrays.fill(pixels, style.getFill().getColor());
        context.getClip().processPixels(bounds.Clone(), pixels, null, null);
    }
}
