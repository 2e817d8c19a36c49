package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;

/**
 * The base of the image tree: a raster of a given size with an optional colour table, a pixel
 * source that supplies its pixels, a resolution and a disposed state. Subclasses override the
 * operations they support; the others throw UnsupportedOperationException.
 */
public abstract class ImageNode extends ParentedItem {

    private static final double DEFAULT_RESOLUTION = 96.0;

    private ColorSource palette;
    private ColorSource secondaryPalette;
    private PixelSource pixelSource;
    /**
     * x and y are the horizontal and vertical resolution in DPI, not a position. Both start at 96.
     */
    private double x = DEFAULT_RESOLUTION;
    private double y = DEFAULT_RESOLUTION;
    private boolean disposed;

    protected ImageNode() {
    }

    protected ImageNode(ColorSource palette) {
        this.palette = palette;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    /** The bounds of the whole image. */
    public Rectangle getPixels() {
        return new Rectangle(0, 0, getWidth(), getHeight());
    }

    /** Colour components per pixel: one for an image drawn from a colour table, else three. */
    public int getComponentCount() {
        return palette != null ? 1 : 3;
    }

    /** The colour table, or null. */
    public ColorSource getPalette() {
        return palette;
    }

    /** Same as {@link #getPalette()}. */
    public ColorSource getColorSource() {
        return palette;
    }

    public void setPalette(ColorSource value) {
        this.palette = value;
    }

    /**
     * Sets both colour tables at once. Only the first one drives getComponentCount, hasIndex and
     * getColorDepth.
     */
    public void setPalette(ColorSource root, ColorSource sub) {
        this.palette = root;
        this.secondaryPalette = sub;
    }

    public void setColorTable(ColorSource primary, ColorSource secondary) {
        setPalette(primary, secondary);
    }

    /** The second colour table set with the first, or null. */
    public ColorSource getSecondaryPalette() {
        return secondaryPalette;
    }

    /** Whether the image draws from a colour table. */
    public boolean hasIndex() {
        return palette != null;
    }

    /** The index of the transparent or background colour. */
    public int getIndex() {
        // Always 0 here.
        return 0;
    }

    public PixelSource getPixelSource() {
        return pixelSource;
    }

    public void setPixelSource(PixelSource value) {
        this.pixelSource = value;
    }

    /** Draws the region {@code clip} of the image into {@code target}. */
    public void drawRegion(Rectangle clip, Clip target) {
        // Checked before the source, so a disposed image throws IllegalStateException. Disposal
        // nulls the source, which would otherwise give UnsupportedOperationException.
        checkNotDisposed();
        if (pixelSource == null) {
            throw new UnsupportedOperationException("The image has no pixel source.");
        }
        pixelSource.draw(clip.Clone(), target);
    }

    /** Horizontal resolution in dots per inch. */
    public double getX() {
        return x;
    }

    /**
     * Goes through setPosition, so an override of it sees both values change.
     */
    public void setX(double value) {
        setPosition(value, getY());
    }

    /** Vertical resolution in dots per inch. */
    public double getY() {
        return y;
    }

    public void setY(double value) {
        setPosition(getX(), value);
    }

    public void setPosition(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public boolean isValid() {
        return !disposed;
    }

    public boolean isDisposed() {
        return disposed;
    }

    /** Throws when the image was disposed. */
    public void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("The image was disposed.");
        }
    }

    public void ensureAlive() {
        checkNotDisposed();
    }

    /** Lets go of the resources of the image. */
    public void release() {
        disposeInternal();
    }

    /**
     * Drops the pixel source and marks the image disposed. The colour tables and resolution are
     * left as they are.
     */
    public void disposeInternal() {
        pixelSource = null;
        disposed = true;
    }

    public void dispose() {
        // Releases only once; repeated calls do nothing.
        if (!disposed) {
            release();
        }
    }

    public int getColorDepth() {
        // 8 bits per pixel with a colour table, 24 without.
        return hasIndex() ? 8 : 24;
    }

    public int getType() {
        throw new UnsupportedOperationException();
    }

    public int getFlags() {
        throw new UnsupportedOperationException();
    }

    public void writeTo(DataSink sink) {
        throw new UnsupportedOperationException();
    }

    public void writeTo(DataStream stream) {
        throw new UnsupportedOperationException();
    }

    public void finish() {
    }

    /**
     * Throws unless a subclass overrides it. applyPixels calls this, so a subclass that overrides
     * both must not route each into the other, or the two calls recurse.
     */
    public void writePixels(Rectangle rctDest, int[] pixels) {
        throw new UnsupportedOperationException();
    }

    /** Writes ARGB pixels, row after row, into the region; same as {@link #writePixels}. */
    public void applyPixels(Rectangle region, int[] pixels) {
        writePixels(region, pixels);
    }

    /** The bounds of the whole image; same as {@link #getPixels()}. */
    public Rectangle getCanvas() {
        return getPixels();
    }

    public void renderTo(Rectangle region, int[] buffer) {
        throw new UnsupportedOperationException();
    }

    public void setBounds(Rectangle bounds) {
        throw new UnsupportedOperationException();
    }

    public void setRectangle(int left, int top, int right, int bottom) {
        throw new UnsupportedOperationException();
    }

    public void setSize(int width, int height, int alpha) {
        throw new UnsupportedOperationException();
    }

    public void resize(int left, int top, int right) {
        throw new UnsupportedOperationException();
    }

    public void toGrayscale() {
        throw new UnsupportedOperationException();
    }

    public void adjustChannels(float scaleAll) {
        // One factor for all three channels.
        adjustChannels(scaleAll, scaleAll, scaleAll);
    }

    public void adjustChannels(float scaleR, float scaleG, float scaleB) {
        throw new UnsupportedOperationException();
    }

    public void applyThreshold(byte threshold) {
        throw new UnsupportedOperationException();
    }

    public void binarize() {
        throw new UnsupportedOperationException();
    }

    public void applyGamma(float factor) {
        throw new UnsupportedOperationException();
    }

    public void shiftHue(int rotation) {
        throw new UnsupportedOperationException();
    }

    public void setChannel(int channel) {
        throw new UnsupportedOperationException();
    }

    public void setOpacity(int opacity) {
        throw new UnsupportedOperationException();
    }

    public void setAlpha(int alpha) {
        // Same as setOpacity.
        setOpacity(alpha);
    }

    public void setEnabled(boolean enabled) {
        throw new UnsupportedOperationException();
    }

    public void applyOptions(float value, boolean flag, int extra) {
        throw new UnsupportedOperationException();
    }

    public void acceptVisitor(ImageHost visitor) {
        throw new UnsupportedOperationException();
    }

    public ImageHost getOwner() {
        throw new UnsupportedOperationException();
    }

    /** Writes out whatever the image still holds. */
    public void flushAll() {
    }

    /** Whether every part of the image is complete. */
    public boolean isAllComplete() {
        // True unless a subclass says otherwise.
        return true;
    }
}
