package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;

/** The image a region or encoder reads its pixels from. */
public class ImageSource {

    private ImageNode source;

    public ImageSource(ImageNode source) {
        this.source = source;
    }

    /** The image read from. */
    public ImageNode getSource() {
        return source;
    }

    /** Colour components per pixel of the image. */
    public int getComponentCount() {
        return source.getComponentCount();
    }

    /** Lets go of the image. */
    public void dispose() {
        source = null;
    }
    /** Width of the image. */
    public int getWidth() {
        return source.getWidth();
    }

    /** Height of the image. */
    public int getHeight() {
        return source.getHeight();
    }

    /** Fraction bits of the samples of channel c: the samples are plain integers. */
    public int getChannelType(int c) {
        return 0;
    }

    /** Bits per sample of channel c. */
    public int getBitDepth(int c) {
        return 8;
    }

    /** Index of the current tile: the image is one tile. */
    public int getLevelCount() {
        return 0;
    }

    /** Width of channel c in tile t. */
    public int getLevelWidth(int t, int c) {
        return source.getWidth();
    }

    /** Height of channel c in tile t. */
    public int getLevelHeight(int t, int c) {
        return source.getHeight();
    }

    /** Left edge of channel c on the canvas. */
    public int getOriginX(int c) {
        return 0;
    }

    /** Top edge of channel c on the canvas. */
    public int getOriginY(int c) {
        return 0;
    }

    /** Left edge of the image on the canvas. */
    public int getTotalWidth() {
        return 0;
    }

    /** Top edge of the image on the canvas. */
    public int getTotalHeight() {
        return 0;
    }

    /** Horizontal subsampling of channel c. */
    public int getSubsampleX(int c) {
        return 1;
    }

    /** Vertical subsampling of channel c. */
    public int getSubsampleY(int c) {
        return 1;
    }

    /**
     * Fills the region with the samples of channel c (0 red, 1 green, 2 blue, 3 alpha), shifted
     * down by half the range so that they centre on zero.
     */
    public PixelRegion nextRegion(PixelRegion region, int c) {
        // Pixels come packed row after row with no padding, as wide as the region.
        int[] argb = readArgb(new Rectangle(region.x, region.y, region.width, region.height));
        // The sample array is reused when long enough and replaced otherwise, so a region larger
        // than the last one never writes past its end.
        if (region.samples == null || region.samples.length < argb.length) {
            region.samples = new int[argb.length];
        }
        // Picks the byte of channel c in 0xAARRGGBB: red 16, green 8, blue 0, alpha 24. For c = 1
        // the shift is 16 - 8 = 8.
        int shift = c == 3 ? 24 : 16 - 8 * c;
        for (int i = 0; i < argb.length; i++) {
            // Subtracting 128 maps 0..255 onto -128..127; a sample of 200 becomes 72.
            region.samples[i] = ((argb[i] >>> shift) & 0xFF) - 128;
        }
        // Offset 0 and stride equal to the width match the packed layout readArgb returns.
        region.offset = 0;
        region.stride = region.width;
        region.pending = false;
        return region;
    }

    /** The ARGB pixels of the area, row after row: drawn from the pixel source, else rendered. */
    private int[] readArgb(final Rectangle area) {
        // The array starts all zero, so pixels no delivered block covers stay 0.
        final int[] out = new int[area.getWidth() * area.getHeight()];
        // Without a pixel source, the node renders the whole area into the array itself.
        if (source.getPixelSource() == null) {
            source.renderTo(area, out);
            return out;
        }
        source.drawRegion(area, new Clip() {
            @Override
            public void process(Rectangle bound, byte[] pixels, RenderState before, RenderState after) {
                ColorSource palette = source.getPalette();
                int[] colors = new int[pixels.length];
                for (int i = 0; i < pixels.length; i++) {
                    // Palette indices are unsigned bytes. An index past the palette's end, or a
                    // missing palette, gives colour 0.
                    int index = pixels[i] & 0xFF;
                    colors[i] = palette != null && index < palette.getCount() ? palette.getColorAt(index) : 0;
                }
                processPixels(bound, colors, before, after);
            }

            @Override
            public void processPixels(Rectangle bound, int[] pixels, RenderState before, RenderState after) {
                // Each block is laid out row after row in its own bound. Only pixels inside the
                // area are copied, moved to the area's origin. The width test keeps an empty bound
                // from dividing by zero. For a bound at (10, 5) of width 4, i = 6 lands at x = 12
                // - area.x, y = 6 - area.y.
                for (int i = 0; i < pixels.length && bound.getWidth() > 0; i++) {
                    int x = bound.getX() + i % bound.getWidth() - area.getX();
                    int y = bound.getY() + i / bound.getWidth() - area.getY();
                    if (x >= 0 && y >= 0 && x < area.getWidth() && y < area.getHeight()) {
                        out[y * area.getWidth() + x] = pixels[i];
                    }
                }
            }
        });
        return out;
    }
}
