package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;

/** The base of a GIF frame: where its pixels come from, and the transparency its control block gives. */
public abstract class ElementBase extends ImageLeaf {

    private ImageContainer container;
    private ImageSource region;

    protected ElementBase() {
    }

    protected ElementBase(ColorSource palette) {
        super(palette);
    }

    protected void checkDisposed() {
        checkNotDisposed();
    }

    /** Sets the colour table of the frame itself. */
    public void setColorSource(ColorSource value) {
        setPalette(value);
    }

    /** The container holding the frame's pixels, or null. */
    public ImageContainer getContainer() {
        return container;
    }

    /** Takes the pixels from the container. */
    protected void attachSource(final ImageContainer container) {
        // getContainer returns the field. Drawing goes through the container captured here.
        this.container = container;
        setPixelSource(new PixelSource() {
            @Override
            public void draw(Rectangle source, Clip clip) {
                container.drawRegion(source.Clone(), clip);
            }
        });
    }

    /** Takes the pixels from the image of the source. */
    protected void attachSource(final ImageSource source) {
        // attachSource with a container does not clear this, so release still disposes an earlier
        // source.
        this.region = source;
        setPixelSource(new PixelSource() {
            @Override
            public void draw(Rectangle area, Clip clip) {
                // getSource is called on every draw, not once when the source is attached.
                source.getSource().drawRegion(area.Clone(), clip);
            }
        });
    }

    /** Sets the transparent colour. */
    public abstract void setPixel(int argb);

    /** The transparent colour, 0 when there is none. */
    public abstract int getColor();

    /** Whether the frame has a transparent colour. */
    public abstract boolean isPresent();

    public abstract void setPresent(boolean value);

    @Override
    public void release() {
        // Only the ImageSource is disposed here; an attached container is left as it is.
        if (region != null) {
            region.dispose();
            // Cleared so a second release does not dispose the source again.
            region = null;
        }
        // The frame's own source is disposed before the base class releases its state.
        super.release();
    }
}
