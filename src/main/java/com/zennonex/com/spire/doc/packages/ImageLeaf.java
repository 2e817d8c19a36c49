package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;

/**
 * An image item of an image group. It draws its pixels from its pixel source until pixels are
 * written to it; from then on it holds them itself, as ARGB values row after row.
 */
public abstract class ImageLeaf extends ImageNode implements GroupItem {

    /**
     * Null until pixels are written, scaled, cropped or faded. Once set it holds width * height
     * ARGB values and takes over from the pixel source for drawing and readiness.
     */
    private int[] held;

    protected ImageLeaf() {
    }

    protected ImageLeaf(ColorSource palette) {
        super(palette);
    }

    /** The group the item belongs to, or null. */
    @Override
    public ImageNode getParent() {
        return (ImageNode) super.getParent();
    }

    /** Sets the size the item records, leaving its pixels alone. */
    public abstract void setSize(int width, int height);

    public boolean isReady() {
        // Written pixels make the item ready even with no pixel source.
        return held != null || getPixelSource() != null && getPixelSource().isReady();
    }

    /** Draws a region of the item into the clip. */
    public void draw(Rectangle region, Clip clip) {
        drawRegion(region, clip);
    }

    /** Draws a region of the written pixels, or else of the pixel source, into the clip. */
    @Override
    public void drawRegion(Rectangle region, Clip clip) {
        if (held != null) {
            // Parts of the region outside the held pixels come out as 0.
            clip.processPixels(region.Clone(), copyRegion(held, getWidth(), region), null, null);
        } else {
            super.drawRegion(region, clip);
        }
    }

    public void fetch(Rectangle region, RenderTarget target, RenderOptions options) {
        requireSource().fetch(region.Clone(), target, options);
    }

    public RenderTarget getSource() {
        return requireSource().getSource();
    }

    private PixelSource requireSource() {
        if (getPixelSource() == null) {
            throw new InvalidStateException("The image has no pixel source.");
        }
        return getPixelSource();
    }

    /** The ARGB pixels of the region, row after row. */
    public int[] readPixels(Rectangle region) {
        // Starts all zero, so pixels the clip never reaches stay 0.
        final int[] out = new int[region.getWidth() * region.getHeight()];
        final Rectangle target = region.Clone();
        draw(region.Clone(), new Clip() {
            @Override
            public void process(Rectangle bound, byte[] pixels, RenderState before, RenderState after) {
                // Colour-table pixels use the item's own table first and then the group's. With no
                // table, or an index past its end, the pixel becomes 0.
                ColorSource palette = getPalette() != null ? getPalette() : getParent() != null ? getParent().getPalette() : null;
                int[] argb = new int[pixels.length];
                for (int i = 0; i < pixels.length; i++) {
                    int index = pixels[i] & 0xFF;
                    argb[i] = palette != null && index < palette.getCount() ? palette.getColorAt(index) : 0;
                }
                processPixels(bound, argb, before, after);
            }

            @Override
            public void processPixels(Rectangle bound, int[] pixels, RenderState before, RenderState after) {
                // A zero-width bound is skipped, since its width is the divisor below.
                for (int i = 0; i < pixels.length && bound.getWidth() > 0; i++) {
                    // For example, a bound at (10, 5) with width 4 and a target at (8, 5): i = 5
                    // gives x = 10 + 1 - 8 = 3 and y = 5 + 1 - 5 = 1.
                    int x = bound.getX() + i % bound.getWidth() - target.getX();
                    int y = bound.getY() + i / bound.getWidth() - target.getY();
                    if (x >= 0 && y >= 0 && x < target.getWidth() && y < target.getHeight()) {
                        out[y * target.getWidth() + x] = pixels[i];
                    }
                }
            }
        });
        return out;
    }

    /** Writes the ARGB pixels (row after row) into the region. */
    public void applyPixels(Rectangle region, int[] pixels) {
        int width = getWidth();
        if (held == null) {
            // The first write seeds the held pixels from the source, so unwritten parts keep the
            // picture. With no source they start as 0.
            held = getPixelSource() != null
                    ? readPixels(new Rectangle(0, 0, width, getHeight())) : new int[width * getHeight()];
        }
        for (int y = 0; y < region.getHeight(); y++) {
            for (int x = 0; x < region.getWidth(); x++) {
                int tx = region.getX() + x;
                int ty = region.getY() + y;
                // Pixels that fall outside the image are dropped. The array must hold region width
                // * region height values.
                if (tx >= 0 && ty >= 0 && tx < width && ty < getHeight()) {
                    held[ty * width + tx] = pixels[y * region.getWidth() + x];
                }
            }
        }
    }

    @Override
    public void writePixels(Rectangle rctDest, int[] pixels) {
        applyPixels(rctDest, pixels);
    }

    /** Scales the item to the size, taking the nearest pixel. */
    @Override
    public void setSize(int width, int height, int alpha) {
        int oldWidth = getWidth();
        int oldHeight = getHeight();
        // Read at the old size before setSize changes getWidth and getHeight.
        int[] old = readPixels(new Rectangle(0, 0, oldWidth, oldHeight));
        int[] scaled = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Nearest pixel: going from height 4 to 2, y = 1 takes source row 2. The long product
            // keeps large sizes from overflowing int.
            int sy = (int) ((long) y * oldHeight / height);
            for (int x = 0; x < width; x++) {
                scaled[y * width + x] = old[sy * oldWidth + (int) ((long) x * oldWidth / width)];
            }
        }
        setSize(width, height);
        held = scaled;
    }

    /** Crops the item to the bounds. */
    @Override
    public void setBounds(Rectangle bounds) {
        // Parts of the bounds outside the image come back as 0.
        int[] kept = readPixels(bounds.Clone());
        setSize(bounds.getWidth(), bounds.getHeight());
        held = kept;
    }

    /** Scales the alpha of every pixel by opacity / 255. */
    @Override
    public void setOpacity(int opacity) {
        int width = getWidth();
        int height = getHeight();
        int[] pixels = readPixels(new Rectangle(0, 0, width, height));
        for (int i = 0; i < pixels.length; i++) {
            // For example, alpha 200 at opacity 128 becomes 200 * 128 / 255 = 100. The colour bits
            // are kept.
            int a = (pixels[i] >>> 24) * opacity / 255;
            pixels[i] = (a << 24) | (pixels[i] & 0xFFFFFF);
        }
        held = pixels;
    }

    private static int[] copyRegion(int[] pixels, int width, Rectangle region) {
        int[] out = new int[region.getWidth() * region.getHeight()];
        // The height is taken from the array length. Math.max keeps a zero width from dividing by
        // zero.
        int height = pixels.length / Math.max(1, width);
        for (int y = 0; y < region.getHeight(); y++) {
            for (int x = 0; x < region.getWidth(); x++) {
                int sx = region.getX() + x;
                int sy = region.getY() + y;
                if (sx >= 0 && sy >= 0 && sx < width && sy < height) {
                    out[y * region.getWidth() + x] = pixels[sy * width + sx];
                }
            }
        }
        return out;
    }
}
