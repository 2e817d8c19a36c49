package com.zennonex.com.spire.doc.packages;

/** A brush that tiles an image under a transform. */
public class sprghv extends sprbpv {
    private final sprpyv image;
    private int wrapMode;
    private sprraw transform = new sprraw();

    public sprghv(sprpyv image) {
        this.image = image;
    }

    public sprghv(sprngw image) {
        this.image = image;
    }

    public sprpyv getImage() {
        return image;
    }

    /** Sets how the image repeats: 0 tiles it. */
    public void spr___13861(int mode) {
        wrapMode = mode;
    }

    public int getWrapMode() {
        return wrapMode;
    }

    /** Sets the transform of the image. */
    public void spr___12301(sprraw matrix) {
        // The matrix is copied, so later changes to the caller's matrix do not reach this brush.
        transform = new sprraw();
        transform.copyFrom(matrix);
    }

    public sprraw getTransform() {
        // A copy is returned, so callers cannot change the brush's own transform.
        sprraw copy = new sprraw();
        copy.copyFrom(transform);
        return copy;
    }

    /** Prepends a scaling to the transform. */
    public void spr___16270(float sx, float sy) {
        transform.scale(sx, sy);
    }
}
