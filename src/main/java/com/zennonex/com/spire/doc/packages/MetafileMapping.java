package com.zennonex.com.spire.doc.packages;

import java.awt.geom.AffineTransform;

/**
 * How a metafile maps page coordinates to device coordinates: the world transform, then the map
 * mode with the window and viewport origins and extents.
 */
public class MetafileMapping {
    private final float pixelsPerMillimeter;
    /**
     * Map mode 1 falls to the default scale of 1, one page unit to one pixel.
     */
    private int mapMode = 1;
    private float windowOrgX;
    private float windowOrgY;
    /**
     * Extents start at 1, so the isotropic and anisotropic ratio is 1 until they are set.
     */
    private float windowExtX = 1f;
    private float windowExtY = 1f;
    private float viewportOrgX;
    private float viewportOrgY;
    private float viewportExtX = 1f;
    private float viewportExtY = 1f;
    private AffineTransform world = new AffineTransform();

    public MetafileMapping(float pixelsPerMillimeter) {
        this.pixelsPerMillimeter = pixelsPerMillimeter;
    }

    /** A copy to restore later. */
    public MetafileMapping copy() {
        MetafileMapping c = new MetafileMapping(pixelsPerMillimeter);
        c.mapMode = mapMode;
        c.windowOrgX = windowOrgX;
        c.windowOrgY = windowOrgY;
        c.windowExtX = windowExtX;
        c.windowExtY = windowExtY;
        c.viewportOrgX = viewportOrgX;
        c.viewportOrgY = viewportOrgY;
        c.viewportExtX = viewportExtX;
        c.viewportExtY = viewportExtY;
        // The world transform is copied so that later changes to either mapping leave the other
        // unchanged.
        c.world = new AffineTransform(world);
        return c;
    }

    /** Sets the map mode (1 text, 2 to 6 metric and English units, 7 isotropic, 8 anisotropic). */
    public void spr___21996(int mode) {
        mapMode = mode;
    }

    /** Sets the window extent. */
    public void spr___22002(sprfpv extent) {
        windowExtX = extent.spr_____5();
        windowExtY = extent.spr___555();
    }

    /** Sets the window origin. */
    public void spr___21993(sprqyv origin) {
        windowOrgX = origin.spr____171();
        windowOrgY = origin.spr____32();
    }

    /** Sets the viewport extent. */
    public void spr___22000(sprfpv extent) {
        viewportExtX = extent.spr_____5();
        viewportExtY = extent.spr___555();
    }

    /** Sets the viewport origin. */
    public void spr___21998(sprqyv origin) {
        viewportOrgX = origin.spr____171();
        viewportOrgY = origin.spr____32();
    }

    /** Scales the viewport extent by x numerator / denominator and y numerator / denominator. */
    public void spr___22004(int[] factors) {
        // The factors are x numerator, x denominator, y numerator, y denominator. A zero
        // denominator leaves both extents unchanged.
        if (factors[1] != 0 && factors[3] != 0) {
            // The arithmetic is in float, so 3 / 2 scales by 1.5 without integer truncation.
            viewportExtX = viewportExtX * factors[0] / factors[1];
            viewportExtY = viewportExtY * factors[2] / factors[3];
        }
    }

    /** Scales the window extent by x numerator / denominator and y numerator / denominator. */
    public void spr___22003(int[] factors) {
        if (factors[1] != 0 && factors[3] != 0) {
            windowExtX = windowExtX * factors[0] / factors[1];
            windowExtY = windowExtY * factors[2] / factors[3];
        }
    }

    /**
     * Changes the world transform: mode 1 resets it, 2 applies the matrix before it, 3 after it,
     * 4 replaces it.
     */
    public void spr___21997(sprzjm matrix, int mode) {
        AffineTransform m = new AffineTransform(matrix.getScaleX(), matrix.getShearY(), matrix.getShearX(),
                matrix.getScaleY(), matrix.getTranslateX(), matrix.getTranslateY());
        switch (mode) {
            case 1:
                world = new AffineTransform();
                break;
            case 2:
                // concatenate applies m to points before the current world transform, and
                // preConcatenate applies it after.
                world.concatenate(m);
                break;
            case 3:
                world.preConcatenate(m);
                break;
            case 4:
                // m is built fresh on each call, so it can be kept without copying.
                world = m;
                break;
            default:
                break;
        }
    }

    /** The transform from page coordinates to device coordinates. */
    public AffineTransform toDevice() {
        double sx;
        double sy;
        switch (mapMode) {
            case 2:
                // In mode 2 one unit is 0.1 mm, so at 10 pixels per mm one unit is one pixel. y is
                // negated so page y grows upward.
                sx = 0.1 * pixelsPerMillimeter;
                sy = -sx;
                break;
            case 3:
                sx = 0.01 * pixelsPerMillimeter;
                sy = -sx;
                break;
            case 4:
                // 0.254 mm is 0.01 inch, 0.0254 mm is 0.001 inch, and 25.4 / 1440 mm is one twip.
                sx = 0.254 * pixelsPerMillimeter;
                sy = -sx;
                break;
            case 5:
                sx = 0.0254 * pixelsPerMillimeter;
                sy = -sx;
                break;
            case 6:
                sx = 25.4 / 1440 * pixelsPerMillimeter;
                sy = -sx;
                break;
            case 7:
            case 8:
                // A zero window extent falls back to a scale of 1 rather than dividing by zero.
                sx = windowExtX != 0 ? viewportExtX / windowExtX : 1;
                sy = windowExtY != 0 ? viewportExtY / windowExtY : 1;
                if (mapMode == 7) {
                    // In isotropic mode both axes take the smaller magnitude and keep their signs.
                    // For example, 2 and -3 become 2 and -2.
                    double s = Math.min(Math.abs(sx), Math.abs(sy));
                    sx = Math.signum(sx) * s;
                    sy = Math.signum(sy) * s;
                }
                break;
            default:
                sx = 1;
                sy = 1;
                break;
        }
        // Points get the world transform first, then minus the window origin, times the scale,
        // plus the viewport origin. For example, origin 100, scale 2 and viewport 10 map x 150 to
        // 110.
        AffineTransform t = new AffineTransform();
        t.translate(viewportOrgX, viewportOrgY);
        t.scale(sx, sy);
        t.translate(-windowOrgX, -windowOrgY);
        t.concatenate(world);
        return t;
    }
}
