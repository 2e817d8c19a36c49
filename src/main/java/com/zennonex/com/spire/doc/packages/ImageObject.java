/*
 * Stores, without computing anything, how one raster image is placed: its size, a transform,
 * margins, a clip box and a clipping switch. Location is not a field of its own but the position
 * kept by the base graphics object.
 */
package com.zennonex.com.spire.doc.packages;

/**
 * An image placed on a page: the picture, its size, its transform, the page margins it is clipped
 * to and the clip box found for it.
 */
public class ImageObject extends GraphicsObject {
    private RasterImage image;
    private int width;
    private int height;
    /**
     * Starts as the identity matrix in six-element affine form; the getter returns this same
     * array, so edits a caller makes to it change the object.
     */
    private float[] transform = { 1, 0, 0, 1, 0, 0 };
    private Rectangle3 margins = new Rectangle3();
    private Rectangle3 clipBounds = new Rectangle3();
    private boolean clippingEnabled;

    public RasterImage getImage() {
        return image;
    }

    public void setImage(RasterImage value) {
        this.image = value;
    }

    /**
     * Reads the same state as getPosition, and setLocation writes it as setPosition does.
     */
    public PointF getLocation() {
        return getPosition();
    }

    public void setLocation(PointF value) {
        setPosition(value);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        this.width = value;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        this.height = value;
    }

    public float[] getTransform() {
        return transform;
    }

    public void setTransform(float[] value) {
        this.transform = value;
    }

    public Rectangle3 getMargins() {
        return margins;
    }

    public void setMargins(Rectangle3 value) {
        this.margins = value;
    }

    public Rectangle3 getClipBounds() {
        return clipBounds;
    }

    public void setClipBounds(Rectangle3 value) {
        this.clipBounds = value;
    }

    public boolean isClippingEnabled() {
        return clippingEnabled;
    }

    public void setClippingEnabled(boolean value) {
        this.clippingEnabled = value;
    }
}
