package com.zennonex.com.spire.doc.packages;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

/**
 * Composites an image over the backdrop under it with a PDF blend mode (PDF 32000-1, 11.3.5):
 * result = (1 - alpha) * backdrop + alpha * B(backdrop, source), per colour channel.
 */
public class BlendModeProcessor {

    private final String mode;
    private final float alpha;

    /** A blend of the mode (Multiply, Screen, Overlay ...) with the constant opacity (0 to 1). */
    public BlendModeProcessor(String mode, float alpha) {
        // A null mode blends as Normal. Any name not matched in blend(float, float) also yields
        // the source colour.
        this.mode = mode == null ? "Normal" : mode;
        this.alpha = alpha;
    }

    /**
     * The image blended with the part of the backdrop it covers. The image is drawn into the unit
     * square under the matrix (a b c d e f) that maps it onto the backdrop's pixels.
     */
    public Bitmap blend(RasterImage backdrop, RasterImage image, float[] matrix) {
        // The covered area has the size of the source in pixels.
        Bitmap source = image instanceof Bitmap ? (Bitmap) image : new Bitmap(image);
        Bitmap under = renderGroupBackdrop(backdrop, matrix, source.getWidth(), source.getHeight());
        Bitmap result = new Bitmap(source.getWidth(), source.getHeight());
        for (int y = 0; y < source.getHeight(); y++) {
            for (int x = 0; x < source.getWidth(); x++) {
                int s = source.getPixel(x, y);
                int b = under.getPixel(x, y);
                // The pixel's own alpha times the constant opacity. A result of 0 gives a
                // transparent black pixel, not the backdrop.
                float a = ((s >>> 24) & 0xFF) / 255.0F * alpha;
                if (a <= 0.0F) {
                    result.setPixel(x, y, 0);
                    continue;
                }
                int r = channel((b >> 16) & 0xFF, (s >> 16) & 0xFF, a);
                int g = channel((b >> 8) & 0xFF, (s >> 8) & 0xFF, a);
                int bl = channel(b & 0xFF, s & 0xFF, a);
                // The result is always opaque, because alpha has already been applied by mixing
                // with the backdrop. Where the backdrop sample fell outside the backdrop (pixel
                // 0), the source is mixed against black.
                result.setPixel(x, y, 0xFF000000 | (r << 16) | (g << 8) | bl);
            }
        }
        return result;
    }

    /**
     * The part of the backdrop under an image of width by height pixels drawn into the unit square
     * under the matrix (a b c d e f); pixels outside the backdrop are transparent.
     */
    public static Bitmap renderGroupBackdrop(RasterImage backdrop, float[] matrix, int width, int height) {
        // A width or height below 1 still gives a 1-pixel bitmap, but the loops use the given
        // values, so nothing is sampled.
        Bitmap result = new Bitmap(Math.max(1, width), Math.max(1, height));
        Bitmap source = backdrop instanceof Bitmap ? (Bitmap) backdrop : new Bitmap(backdrop);
        AffineTransform toBackdrop = new AffineTransform(matrix[0], matrix[1], matrix[2], matrix[3], matrix[4], matrix[5]);
        Point2D.Float unit = new Point2D.Float();
        Point2D.Float device = new Point2D.Float();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Samples are taken at pixel centres: with width 4, x = 0 maps to 0.125 in the
                // unit square.
                unit.setLocation((x + 0.5F) / width, (y + 0.5F) / height);
                toBackdrop.transform(unit, device);
                // floor rather than a cast, so a point such as -0.3 falls outside the backdrop
                // instead of landing on column 0.
                int bx = (int) Math.floor(device.x);
                int by = (int) Math.floor(device.y);
                if (bx >= 0 && by >= 0 && bx < source.getWidth() && by < source.getHeight()) {
                    result.setPixel(x, y, source.getPixel(bx, by));
                }
            }
        }
        return result;
    }

    private int channel(int backdrop, int source, float a) {
        float cb = backdrop / 255.0F;
        float cs = source / 255.0F;
        float blended = blend(cb, cs);
        float value = (1.0F - a) * cb + a * blended;
        // Rounded and clamped to 0..255. Multiply with backdrop 200, source 128 and a = 1 gives
        // 200 * 128 / 255 = 100.4, which becomes 100.
        return Math.max(0, Math.min(255, Math.round(value * 255.0F)));
    }

    private float blend(float cb, float cs) {
        switch (mode) {
            case "Multiply":
                return cb * cs;
            case "Screen":
                return cb + cs - cb * cs;
            case "Overlay":
                // Overlay is HardLight with backdrop and source swapped.
                return hardLight(cs, cb);
            case "Darken":
                return Math.min(cb, cs);
            case "Lighten":
                return Math.max(cb, cs);
            case "ColorDodge":
                // A black backdrop stays 0 even under a white source, and the checks keep 1 - cs
                // from being a zero divisor.
                return cb == 0.0F ? 0.0F : cs >= 1.0F ? 1.0F : Math.min(1.0F, cb / (1.0F - cs));
            case "ColorBurn":
                // A white backdrop stays 1, and cs 0 gives 0 before any division by cs.
                return cb >= 1.0F ? 1.0F : cs <= 0.0F ? 0.0F : 1.0F - Math.min(1.0F, (1.0F - cb) / cs);
            case "HardLight":
                return hardLight(cb, cs);
            case "SoftLight":
                if (cs <= 0.5F) {
                    return cb - (1.0F - 2.0F * cs) * cb * (1.0F - cb);
                }
                // The D(cb) term of soft light: a cubic up to 0.25 and the square root above it.
                float d = cb <= 0.25F ? ((16.0F * cb - 12.0F) * cb + 4.0F) * cb : (float) Math.sqrt(cb);
                return cb + (2.0F * cs - 1.0F) * (d - cb);
            case "Difference":
                return Math.abs(cb - cs);
            case "Exclusion":
                return cb + cs - 2.0F * cb * cs;
            default:
                return cs;
        }
    }

    private static float hardLight(float cb, float cs) {
        // For cs up to 0.5 this multiplies by 2cs; above 0.5 it screens with 2cs - 1.
        return cs <= 0.5F ? cb * 2.0F * cs : cb + (2.0F * cs - 1.0F) - cb * (2.0F * cs - 1.0F);
    }
}
