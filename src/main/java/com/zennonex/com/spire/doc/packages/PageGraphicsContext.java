package com.zennonex.com.spire.doc.packages;

import java.awt.geom.Rectangle2D;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The drawing surface of a content processor, with the graphics states it saved. Matrices are given
 * in PDF space (y up) and turned for the surface, whose y axis points down.
 */
public class PageGraphicsContext {

    private final Graphics graphics;
    private final Deque<GraphicsState> saved = new ArrayDeque<GraphicsState>();

    public PageGraphicsContext(Graphics graphics) {
        this.graphics = graphics;
    }

    public Graphics getGraphics() {
        return graphics;
    }

    /** Saves the state of the surface, for {@link #restore()}. */
    public void save() {
        saved.push(graphics.save());
    }

    /** Restores the state saved last. */
    public void restore() {
        // A restore with nothing saved does nothing, so an extra restore leaves the state as it
        // is.
        if (!saved.isEmpty()) {
            graphics.restore(saved.pop());
        }
    }

    /** The current state of the surface. */
    public GraphicsState getCurrentState() {
        // This takes a snapshot without pushing it, so it has no effect on restore().
        return graphics.save();
    }

    /** Puts the matrix before the current transform. */
    public void concatMatrix(Matrix m) {
        float[] e = m.toArray();
        // The matrix is mirrored through the x axis to suit the y-down surface, which negates b, c
        // and f. Example: a translation (1, 0, 0, 1, 10, 20) becomes (1, 0, 0, 1, 10, -20).
        graphics.concatTransform(new Matrix(e[0], -e[1], -e[2], e[3], e[4], -e[5]));
    }

    /** Narrows the clip to the rectangle of lower left corner (x, y). */
    public void clipRect(float x, float y, float width, float height) {
        // In PDF space the rectangle spans y to y + height; flipped, that becomes -y - height to
        // -y, so the top edge is -y - height. Example: y 10 and height 5 give a top of -15.
        graphics.intersectClip(new ClipRegion(new Rectangle2D.Float(x, -y - height, width, height)));
    }

    /** Starts a form: its content is drawn with the state as it stands, so nothing is to be prepared. */
    public void beginForm() {
    }

    /** Applies the graphics state to the surface: the state is kept on the surface itself, so it is applied already. */
    public void applyState() {
    }

    /** Draws the image into the unit square of the current transform. */
    public void paintImage(RasterImage image) {
        // The whole image is mapped onto the square from (0, 0) to (1, 1); the current transform
        // places and scales it.
        graphics.drawImage(image, new BoundsRect(0, 0, 1, 1), 0, 0, image.getWidth(), image.getHeight(), 2, null);
    }

    /** Same as {@link #paintImage(RasterImage)}; a stencil mask is drawn the same way, already coloured. */
    public void drawImage(RasterImage image, boolean isImageMask) {
        paintImage(image);
    }
}
