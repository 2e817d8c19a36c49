package com.zennonex.com.spire.doc.packages;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

/** A drawing surface of the drawing code, over the pixels of a bitmap. */
public class sprzxv extends Graphics {
    private final Graphics2D g2;

    private sprzxv(Graphics2D g2) {
        super(g2);
        this.g2 = g2;
    }

    /** A surface drawing on the image. */
    public static sprzxv spr___18478(sprpyv image) {
        return new sprzxv(((Bitmap) image).getBufferedImage().createGraphics());
    }

    public static sprzxv spr___18478(sprngw image) {
        return spr___18478((sprpyv) image);
    }

    /** Sets the smoothing mode (the modes of setSmoothingMode). */
    public void spr___12274(int mode) {
        setSmoothingMode(mode);
    }

    /** Sets the interpolation mode (the modes of setInterpolation). */
    public void spr___20262(int mode) {
        setInterpolation(mode);
    }

    /** Sets the pixel offset mode (the modes of setPixelOffset). */
    public void spr______335(int mode) {
        setPixelOffset(mode);
    }

    /** Sets the world transform. */
    public void spr___12301(sprraw matrix) {
        setTransform(matrix);
    }

    /** Prepends a rotation by the angle in degrees. */
    public void spr___16272(float degrees) {
        rotate(degrees);
    }

    /** Fills the whole surface with the colour. */
    public void spr___12281(sprodw color) {
        clear(color.toArgb());
    }

    /** Limits drawing to the rectangle, in world coordinates. */
    public void spr___11270(sprqgv rect) {
        g2.setClip(new Rectangle2D.Float(rect.spr____171(), rect.spr____32(), rect.spr_____5(), rect.spr___555()));
    }

    /** The unit of page coordinates. */
    public int spr___2217() {
        return getUnit();
    }

    /** Draws the image at its size with its top-left corner at the point. */
    public void spr___20283(sprngw image, float x, float y) {
        g2.drawImage(image.getBufferedImage(), AffineTransform.getTranslateInstance(x, y), null);
    }
}
