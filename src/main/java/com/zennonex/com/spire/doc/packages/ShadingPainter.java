/*
 * Builds a Java2D paint from a PDF shading dictionary and fills the graphics clip with it. paint
 * takes the end colours from the shading Function's C0/C1 entries and converts them through the
 * colour space with the requested alpha. It then picks a LinearGradientPaint for usable axial
 * coordinates, a RadialGradientPaint for usable radial ones, and otherwise one solid colour. Every
 * y coordinate is negated, so the gradient is laid out with its y axis flipped relative to the
 * shading's coordinates.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.primitives.PdfDictionary;
import java.awt.Graphics2D;
import java.awt.MultipleGradientPaint;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Paints a shading (the sh operator) over the current clip: axial (type 2) and radial (type 3)
 * shadings with an exponential interpolation function (type 2) as gradients, other shadings in
 * the colour of their start (or their Background).
 */
public class ShadingPainter {

    private final Graphics canvas;
    private final PdfDictionary shading;
    private final ColorSpaceInfo colorSpace;

    public ShadingPainter(Graphics canvas, PdfDictionary shading, ColorSpaceInfo colorSpace) {
        this.canvas = canvas;
        this.shading = shading;
        // A null colour space falls back to DeviceRgb, which sets how many components colours are
        // padded to.
        this.colorSpace = colorSpace == null ? new ColorSpaceInfo(ColorSpaceKind.DeviceRgb) : colorSpace;
    }

    /** Paints the shading opaque. */
    public void fill() {
        fillWithAlpha(255);
    }

    /** Paints the shading with the opacity (0 to 255). */
    public void fillWithAlpha(int alpha) {
        Graphics2D g = canvas.getGraphics2D();
        // Without a clip, a 200000-unit square centred on the origin is filled.
        Shape area = g.getClip() != null ? g.getClip() : new Rectangle2D.Float(-1.0E5F, -1.0E5F, 2.0E5F, 2.0E5F);
        Paint old = g.getPaint();
        g.setPaint(paint(alpha));
        g.fill(area);
        // Restores the previous paint so later drawing on the canvas is unaffected.
        g.setPaint(old);
    }

    /** The paint of the shading with the opacity (0 to 255), in the canvas space of {@link #fill()}. */
    public Paint getPaint(int alpha) {
        return paint(alpha);
    }

    private Paint paint(int alpha) {
        float[] c0 = functionColor("C0", 0.0F);
        float[] c1 = functionColor("C1", 1.0F);
        java.awt.Color start = toColor(c0, alpha);
        java.awt.Color end = toColor(c1, alpha);
        PdfNumber type = Casts.cast(CrossReferenceTable.resolve(shading.get("ShadingType")), PdfNumber.class);
        PdfArray coords = Casts.cast(CrossReferenceTable.resolve(shading.get("Coords")), PdfArray.class);
        int shadingType = type == null ? 0 : type.intValue();
        if (shadingType == 2 && coords != null && coords.size() >= 4) {
            float[] c = coords.toFloatArray();
            Point2D.Float p0 = new Point2D.Float(c[0], -c[1]);
            Point2D.Float p1 = new Point2D.Float(c[2], -c[3]);
            // LinearGradientPaint rejects equal points, so a zero-length axis falls through to a
            // solid colour.
            if (!p0.equals(p1)) {
                return new java.awt.LinearGradientPaint(p0, p1, new float[] {0.0F, 1.0F},
                        new java.awt.Color[] {start, end}, MultipleGradientPaint.CycleMethod.NO_CYCLE);
            }
        }
        if (shadingType == 3 && coords != null && coords.size() >= 6) {
            float[] c = coords.toFloatArray();
            // Coords are x0 y0 r0 x1 y1 r1. The end centre becomes the centre, the start centre
            // the focus, and the larger radius the radius; [0,0,0,10,20,50] gives centre (10,-20),
            // focus (0,0) and radius 50.
            float radius = Math.max(c[2], c[5]);
            // RadialGradientPaint needs a positive radius, so zero falls through to a solid
            // colour.
            if (radius > 0.0F) {
                return new java.awt.RadialGradientPaint(new Point2D.Float(c[3], -c[4]), radius,
                        new Point2D.Float(c[0], -c[1]), new float[] {0.0F, 1.0F},
                        new java.awt.Color[] {start, end}, MultipleGradientPaint.CycleMethod.NO_CYCLE);
            }
        }
        PdfArray background = Casts.cast(CrossReferenceTable.resolve(shading.get("Background")), PdfArray.class);
        return background != null ? toColor(background.toFloatArray(), alpha) : start;
    }

    // The colour the interpolation function gives at an end (C0 at 0, C1 at 1); black without one.
    private float[] functionColor(String key, float t) {
        PdfDictionary function = Casts.cast(CrossReferenceTable.resolve(shading.get("Function")), PdfDictionary.class);
        if (function != null) {
            PdfArray value = Casts.cast(CrossReferenceTable.resolve(function.get(key)), PdfArray.class);
            if (value != null) {
                return value.toFloatArray();
            }
            // A function without this entry yields the single component t: 0 at the start and 1 at
            // the end.
            return new float[] {t};
        }
        return new float[colorSpace.getComponentCount()];
    }

    private java.awt.Color toColor(float[] components, int alpha) {
        // Short arrays are padded with zeros to the colour space's count, so {0.5} in DeviceRgb
        // becomes {0.5, 0, 0}.
        float[] padded = new float[Math.max(components.length, colorSpace.getComponentCount())];
        System.arraycopy(components, 0, padded, 0, components.length);
        float[] bgr = colorSpace.toRgb(padded);
        // The result of toRgb is read in reverse, with index 2 as red. Each component is clamped
        // to 0 to 1, as java.awt.Color requires, and alpha is clamped to 0 to 255 before being
        // scaled.
        return new java.awt.Color(clamp(bgr[2]), clamp(bgr[1]), clamp(bgr[0]), Math.max(0, Math.min(255, alpha)) / 255.0F);
    }

    private static float clamp(float v) {
        return Math.max(0.0F, Math.min(1.0F, v));
    }
}
