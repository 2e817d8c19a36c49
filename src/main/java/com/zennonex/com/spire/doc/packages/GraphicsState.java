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
}
