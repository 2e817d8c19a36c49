package com.zennonex.com.spire.doc.packages;

/** One image of a multi-image file (a TIFF directory): its size, tags, decoder and place in the image. */
public class ImageFrame {

    private final ImageFileDirectory options;
    private final int width;
    private final int height;
    private final DecoderContext context;
    private StyleProperties style;
    private MultiFrameImage parent;
    private int alpha = 255;
    private boolean finished;

    public ImageFrame(ImageFileDirectory options, int width, int height, DecoderContext context) {
        this.options = options;
        this.width = width;
        this.height = height;
        this.context = context;
    }

    /** A frame with the same size and decoder and a copy of the tags. */
    public static ImageFrame copyOf(ImageFrame frame) {
        ImageFrame copy = new ImageFrame(new ImageFileDirectory(frame.options), frame.width, frame.height, frame.context);
        copy.style = frame.style;
        copy.alpha = frame.alpha;
        return copy;
    }

    /** The tags of the frame (resolution, byte order...). */
    public ImageFileDirectory getOptions() {
        return options;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public StyleProperties getStyle() {
        return style;
    }

    public void setStyle(StyleProperties style) {
        this.style = style;
    }

    public MultiFrameImage getParent() {
        return parent;
    }

    public void setParent(MultiFrameImage parent) {
        this.parent = parent;
    }

    /** The opacity the frame is drawn with, 0 to 255. */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /** True when the frame has a size. */
    public boolean isValid() {
        return width > 0 && height > 0;
    }

    /** Marks the frame as complete: it is not changed any more. */
    public void finish() {
        finished = true;
    }

    public void dispose() {
        parent = null;
        style = null;
    }

    private static UnsupportedOperationException noPixels() {
        return new UnsupportedOperationException("The pixels of a frame are not decoded.");
    }

    /** Bits per pixel (all samples) and whether the frame has an extra (alpha) sample. */
    public PixelLayout getPixelLayout() {
        int bits = 0;
        for (int b : options.getBitsPerSample()) {
            bits += b;
        }
        return new PixelLayout(bits, options.hasEntry(338));
    }

    /** Whether the frame's pixels can be read here: they cannot, they are not decoded. */
    public boolean isAvailable() {
        return false;
    }

    public void readPixels(com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle region, Clip target) {
        throw noPixels();
    }

    public void convertPixels(com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle region,
            PixelLayout format, ColorPalette palette) {
        throw noPixels();
    }

    /** Lets the visitor see this frame. */
    public void acceptVisitor(ImageHost visitor) {
        visitor.visit(this);
    }

    /** Image flags: 0x40 for a gray frame (photometric 0 or 1), else 0x10; 0x2 with extra samples. */
    public int getFlags() {
        int photometric = options.getPhotometric();
        int flags = photometric == 0 || photometric == 1 ? 0x40 : 0x10;
        if (options.hasEntry(338)) {
            flags |= 0x2;
        }
        return flags;
    }

    public ImageHost getOwner() {
        throw new UnsupportedOperationException("A frame has no owner.");
    }

    public void resize(int width, int height, int alpha) {
        throw noPixels();
    }

    public void setBounds(com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle bounds) {
        throw noPixels();
    }

    public void setRectangle(int left, int top, int right, int bottom) {
        throw noPixels();
    }

    public void renderRegion(com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle region, int[] buffer) {
        throw noPixels();
    }

    public void applyOptions(float value, boolean flag, int extra) {
        throw noPixels();
    }

    /** Writes the frame's directory and pixels. */
    public static void writeFrame(ImageFrame frame, DataWriter output, boolean last, ImageFileDirectory options,
            StyleProperties style) {
        throw noPixels();
    }

    /**
     * Writes the frame's image in the format (PNG, JPEG, BMP, GIF or TIFF). The pixels are decoded
     * by javax.imageio from the file the frame was read from: the first image of the file with the
     * frame's size.
     */
    public void save(MemoryStream output, ImageFormat format) {
        try {
            SeekableStream source = context.getStream();
            long position = source.getPosition();
            source.setPosition(0);
            byte[] file = StreamUtils.readBytes(source, (int) source.getLength());
            source.setPosition(position);
            javax.imageio.stream.ImageInputStream in = javax.imageio.ImageIO.createImageInputStream(
                    new java.io.ByteArrayInputStream(file));
            java.util.Iterator<javax.imageio.ImageReader> readers = javax.imageio.ImageIO.getImageReaders(in);
            if (!readers.hasNext()) {
                throw noPixels();
            }
            javax.imageio.ImageReader reader = readers.next();
            reader.setInput(in);
            java.awt.image.BufferedImage image = null;
            int count = reader.getNumImages(true);
            for (int i = 0; i < count && image == null; i++) {
                if (reader.getWidth(i) == width && reader.getHeight(i) == height) {
                    image = reader.read(i);
                }
            }
            if (image == null) {
                throw noPixels();
            }
            String writer = format.getWriterName() == null ? "png" : format.getWriterName();
            java.io.ByteArrayOutputStream encoded = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, writer, encoded);
            byte[] bytes = encoded.toByteArray();
            output.write(bytes, 0, bytes.length);
        } catch (java.io.IOException e) {
            throw new ImageException("The frame could not be decoded.", e);
        }
    }
}
