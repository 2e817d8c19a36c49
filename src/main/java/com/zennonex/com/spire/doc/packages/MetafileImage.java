package com.zennonex.com.spire.doc.packages;

import java.awt.image.BufferedImage;

/**
 * A metafile (placeable WMF or EMF) held as an image: its frame size read from the header
 * and the transparent 96-dpi canvas of that size it is drawn on. The metafile records are not played.
 */
public class MetafileImage extends RasterImage {

    private final double widthInches;
    private final double heightInches;

    public MetafileImage(byte[] data) {
        this(new MetafileInfo(new ByteArrayStream(data)));
    }

    private MetafileImage(MetafileInfo info) {
        super(new BufferedImage(pixels(info.getBounds().getWidth() / info.getDpiX()),
                pixels(info.getBounds().getHeight() / info.getDpiY()), BufferedImage.TYPE_INT_ARGB));
        this.widthInches = info.getBounds().getWidth() / info.getDpiX();
        this.heightInches = info.getBounds().getHeight() / info.getDpiY();
    }

    private static int pixels(double inches) {
        return Math.max(1, (int) Math.round(inches * 96.0));
    }

    public double getWidthInches() {
        return widthInches;
    }

    public double getHeightInches() {
        return heightInches;
    }

    /** The canvas encoded as a PNG file; scale.value is set to the scale it was drawn at (1). */
    public Rendered render(ValueHolder<Integer> scale) {
        scale.value = 1;
        ByteArrayStream stream = new ByteArrayStream();
        save(stream, ImageFormat.getPng());
        return new Rendered(stream.toByteArray());
    }

    /** A rendering of the metafile: the bytes of an image file. */
    public static class Rendered {
        private final byte[] bytes;

        Rendered(byte[] bytes) {
            this.bytes = bytes;
        }

        public byte[] getBytes() {
            return bytes;
        }
    }
}
