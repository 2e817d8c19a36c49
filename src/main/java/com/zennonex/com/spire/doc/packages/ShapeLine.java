/*
 * Holds an image together with a wrap style and a transform for tiling it. The transform goes
 * through Matrix.copy on each get and set, so setTransform(null) throws NullPointerException.
 */
package com.zennonex.com.spire.doc.packages;

/** A texture brush: an image tiled under a transform. */
public class ShapeLine extends StrokeShape {
    private final Bitmap image;
    private int style;
    /**
     * Starts as a new Matrix, so getTransform works before any set.
     */
    private Matrix transform = new Matrix();

    public ShapeLine(Bitmap image) {
        this.image = image;
    }

    public Bitmap getImage() {
        return image;
    }

    /** The wrap mode: 0 tiles the image. */
    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public Matrix getTransform() {
        return transform.copy();
    }

    public void setTransform(Matrix transform) {
        this.transform = transform.copy();
    }

    @Override
    public Object deepClone() {
        // The copy shares the same image reference and gets its own copied transform.
        ShapeLine copy = new ShapeLine(image);
        copy.style = style;
        copy.transform = transform.copy();
        return copy;
    }
}
