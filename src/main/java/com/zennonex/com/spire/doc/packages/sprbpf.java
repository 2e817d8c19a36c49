package com.zennonex.com.spire.doc.packages;

import java.awt.Paint;

/** A brush that paints a shading: the shading's paint and the matrix from shading space to user space. */
public class sprbpf extends sprbpv {
    private final Paint paint;
    private final sprraw transform;

    public sprbpf(Paint paint, sprraw transform) {
        this.paint = paint;
        // A null transform becomes a new sprraw, so getTransform never returns null.
        this.transform = transform == null ? new sprraw() : transform;
    }

    /** The paint of the shading, in shading space. */
    public Paint getPaint() {
        return paint;
    }

    /** Shading space to user space. */
    public sprraw getTransform() {
        return transform;
    }
}
