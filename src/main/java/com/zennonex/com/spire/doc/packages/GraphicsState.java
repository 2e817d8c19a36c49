package com.zennonex.com.spire.doc.packages;

import java.awt.Composite;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;

/** A saved state of a drawing surface: transform, clip, paint, stroke, compositing and colour. */
public class GraphicsState {

    private final AffineTransform transform;
    private final Shape clip;
    private final Paint paint;
    private final Stroke stroke;
    private final Composite composite;
    private ColorValue color = ColorValue.EMPTY;
    private ColorSpaceInfo fillColorSpace;
    private ColorSpaceInfo strokeColorSpace;
    /**
     * Every new state starts with its own empty path; only copy() shares one.
     */
    private GlyphPath drawingPath = new GlyphPath();

    /**
     * The arguments are kept as given, with no copy and no null check.
     */
    public GraphicsState(AffineTransform transform, Shape clip, Paint paint, Stroke stroke, Composite composite) {
        this.transform = transform;
        this.clip = clip;
        this.paint = paint;
        this.stroke = stroke;
        this.composite = composite;
    }

    public AffineTransform getTransform() {
        return transform;
    }

    public Shape getClip() {
        return clip;
    }

    public Paint getPaint() {
        return paint;
    }

    public Stroke getStroke() {
        return stroke;
    }

    public Composite getComposite() {
        return composite;
    }

    /** The colour of the state; empty until one is set. */
    public ColorValue getColor() {
        return color;
    }

    public void setColor(ColorValue color) {
        this.color = color;
    }

    /** The colour space of fill colours, or null before one is set. */
    public ColorSpaceInfo getFillColorSpace() {
        return fillColorSpace;
    }

    public void setFillColorSpace(ColorSpaceInfo value) {
        fillColorSpace = value;
    }

    /** The colour space of stroke colours, or null before one is set. */
    public ColorSpaceInfo getStrokeColorSpace() {
        return strokeColorSpace;
    }

    public void setStrokeColorSpace(ColorSpaceInfo value) {
        strokeColorSpace = value;
    }

    /** The path being built. */
    public GlyphPath getDrawingPath() {
        return drawingPath;
    }

    /** A state with the same values, to be restored later. */
    public GraphicsState copy() {
        // Transform, clip, paint, stroke and composite are passed on as the same objects, so a
        // later change to a mutable one, such as the transform, shows in both states.
        GraphicsState state = new GraphicsState(transform, clip, paint, stroke, composite);
        state.color = color;
        state.fillColorSpace = fillColorSpace;
        state.strokeColorSpace = strokeColorSpace;
        // The path object is shared, not copied, so segments added through the copy also appear in
        // this state's path.
        state.drawingPath = drawingPath;
        return state;
    }
}
