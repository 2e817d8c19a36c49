package com.zennonex.com.spire.doc.packages;

/** One image of a multi-image file (a TIFF directory): its size, tags, decoder and place in the image. */
public class ImageFrame {

    private final ImageFileDirectory options;
    private int width;
    private int height;
    private final DecoderContext context;
    private StyleProperties style;
    private MultiFrameImage parent;
    private int alpha = 255;
    private boolean finished;
    private java.awt.image.BufferedImage image;
    private int index;

    public ImageFrame(ImageFileDirectory options, int width, int height, DecoderContext context) {
        this.options = options;
        this.width = width;
        this.height = height;
        this.context = context;
    }

    /** A frame with the same size and decoder and a copy of the tags. */
    public static ImageFrame copyOf(ImageFrame frame) {
        // The directory is copied, but the image, style and decoder context are shared with the
        // original; parent and the finished flag are not carried over.
        ImageFrame copy = new ImageFrame(new ImageFileDirectory(frame.options), frame.width, frame.height, frame.context);
        copy.style = frame.style;
        copy.alpha = frame.alpha;
        copy.image = frame.image;
        copy.index = frame.index;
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

    /** The page of the file the frame was read from, counted from 0. */
    public void setIndex(int index) {
        this.index = index;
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
        // Drops the links to parent and style; the pixels are kept.
        parent = null;
        style = null;
    }

    private static UnsupportedOperationException noPixels() {
        return new UnsupportedOperationException("The pixels of a frame are not decoded.");
    }

    /** Bits per pixel (all samples) and whether the frame has an extra (alpha) sample. */
    public PixelLayout getPixelLayout() {
        int bits = 0;
        // Sums every sample: 8,8,8,8 gives 32; with no BitsPerSample the frame counts as 1 bit.
        for (int b : options.getBitsPerSample()) {
            bits += b;
        }
        // Tag 338 is ExtraSamples; its presence marks an extra (alpha) sample.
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
        // Photometric 0 and 1 are the gray models, WhiteIsZero and BlackIsZero.
        int flags = photometric == 0 || photometric == 1 ? 0x40 : 0x10;
        if (options.hasEntry(338)) {
            flags |= 0x2;
        }
        return flags;
    }

    public ImageHost getOwner() {
        throw new UnsupportedOperationException("A frame has no owner.");
    }

    /** Scales the frame to the size, taking the nearest pixel; the third argument is not used. */
    public void resize(int width, int height, int alpha) {
        // Decodes the pixels first if that has not been done.
        java.awt.image.BufferedImage source = image();
        java.awt.image.BufferedImage scaled = blank(width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Nearest pixel, with the product taken in long to avoid int overflow: scaling 100
                // wide to 50, x=10 reads source x 20.
                scaled.setRGB(x, y, source.getRGB((int) ((long) x * this.width / width), (int) ((long) y * this.height / height)));
            }
        }
        // setImage also sets width and height to the new size.
        setImage(scaled);
    }

    /** Crops the frame to the bounds. */
    public void setBounds(com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle bounds) {
        java.awt.image.BufferedImage cropped = blank(bounds.getWidth(), bounds.getHeight());
        java.awt.Graphics2D g = cropped.createGraphics();
        // Drawing shifted by the origin of the bounds puts the region at 0,0; parts outside the
        // frame stay zero, as the blank raster starts.
        g.drawImage(image(), -bounds.getX(), -bounds.getY(), null);
        g.dispose();
        setImage(cropped);
    }

    /** Crops the frame to the rectangle with the edges. */
    public void setRectangle(int left, int top, int right, int bottom) {
        // right and bottom are exclusive: (10,10,30,20) gives a 20x10 region.
        setBounds(new com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle(left, top, right - left, bottom - top));
    }

    /** Copies the ARGB pixels of the region, row after row, into the buffer. */
    public void renderRegion(com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle region, int[] buffer) {
        // The buffer must hold at least width*height ints; the scan size is the region width, so
        // rows are packed.
        image().getRGB(region.getX(), region.getY(), region.getWidth(), region.getHeight(), buffer, 0, region.getWidth());
    }

    /**
     * Turns the frame by {@code value} degrees about its centre; with {@code flag} the frame grows to
     * hold the whole turned image. Uncovered pixels take the ARGB colour {@code extra}.
     */
    public void applyOptions(float value, boolean flag, int extra) {
        double angle = Math.toRadians(value);
        int w = width;
        int h = height;
        if (flag) {
            double cos = Math.abs(Math.cos(angle));
            double sin = Math.abs(Math.sin(angle));
            // Bounding box of the turned frame: 100x50 turned 90 degrees gives 50x100.
            w = (int) Math.round(width * cos + height * sin);
            h = (int) Math.round(width * sin + height * cos);
        }
        java.awt.image.BufferedImage turned = blank(w, h);
        java.awt.Graphics2D g = turned.createGraphics();
        // true makes the top byte of extra its alpha.
        g.setColor(new java.awt.Color(extra, true));
        // Src writes the fill colour as is, alpha included; SrcOver then draws the frame over it.
        g.setComposite(java.awt.AlphaComposite.Src);
        g.fillRect(0, 0, w, h);
        g.setComposite(java.awt.AlphaComposite.SrcOver);
        // Turns about the centre of the new canvas, and the frame is centred on that canvas.
        g.rotate(angle, w / 2.0, h / 2.0);
        g.drawImage(image(), (w - width) / 2, (h - height) / 2, null);
        g.dispose();
        setImage(turned);
    }

    /**
     * Writes the frame's directory and pixels at the position of the output: uncompressed 8-bit
     * RGBA in one strip, with the resolution of the directory (96 dpi when it has none) and the
     * fields of the style in an EXIF directory. The next directory follows the pixels, unless the
     * frame is the last.
     */
    public static void writeFrame(ImageFrame frame, DataWriter output, boolean last, ImageFileDirectory options,
            StyleProperties style) {
        java.awt.image.BufferedImage source = frame.image();
        int w = source.getWidth();
        int h = source.getHeight();
        long start = output.getStream().getPosition();
        // Sorted in place by tag, as a TIFF directory needs ascending tags.
        TagField[] exif = style == null ? new TagField[0] : style.getPropertyArrayD();
        java.util.Arrays.sort(exif, java.util.Comparator.comparingInt(TagField::getTag));
        // 14 main entries, plus the ExifIFD pointer (34665) when there are EXIF fields.
        int count = exif.length == 0 ? 14 : 15;
        // After start come the 2-byte count, 12 bytes per entry, the 4-byte next offset, then 24
        // value bytes: four BitsPerSample shorts and two 8-byte resolutions. With no EXIF fields,
        // values = start + 174 and pixels = start + 198.
        long values = start + 2 + count * 12 + 4;
        long exifStart = values + 24;
        // The EXIF directory follows the values, then its long values, then the pixels.
        long pixels = exifStart + (exif.length == 0 ? 0 : 2 + exif.length * 12 + 4);
        long exifValues = pixels;
        for (TagField field : exif) {
            // Values of four bytes or less sit in the entry; longer ones take their size rounded
            // up to even, 5 bytes taking 6.
            pixels += field.getByteCount() > 4 ? field.getByteCount() + (field.getByteCount() & 1) : 0;
        }
        // Four bytes per pixel, computed in long.
        long size = (long) w * h * 4;
        // The writes below must follow the order the offsets above were computed for.
        output.writeShort(count);
        writeEntry(output, 256, 4, 1, w);
        writeEntry(output, 257, 4, 1, h);
        // Four values do not fit in the entry, so it points to them at values.
        writeEntry(output, 258, 3, 4, values);
        writeEntry(output, 259, 3, 1, 1);
        // Photometric 2 is RGB.
        writeEntry(output, 262, 3, 1, 2);
        writeEntry(output, 273, 4, 1, pixels);
        writeEntry(output, 277, 3, 1, 4);
        // RowsPerStrip = h: the whole image is one strip.
        writeEntry(output, 278, 4, 1, h);
        writeEntry(output, 279, 4, 1, size);
        writeEntry(output, 282, 5, 1, values + 8);
        writeEntry(output, 283, 5, 1, values + 16);
        writeEntry(output, 284, 3, 1, 1);
        // ResolutionUnit 2 is inches.
        writeEntry(output, 296, 3, 1, 2);
        // ExtraSamples 2 is unassociated alpha, the fourth sample.
        writeEntry(output, 338, 3, 1, 2);
        if (exif.length > 0) {
            writeEntry(output, 34665, 4, 1, exifStart);
        }
        // The next directory starts after the pixels, padded to an even offset; 0 ends the chain.
        output.writeInt(last ? 0 : pixels + size + (size & 1));
        for (int i = 0; i < 4; i++) {
            output.writeShort(8);
        }
        // The resolution comes from the options argument, not the frame's own directory; a missing
        // one is written as 96/1.
        for (Rational r : new Rational[] {options.getXResolution(), options.getYResolutionRational()}) {
            output.writeInt(r == null ? 96 : r.getNumerator());
            output.writeInt(r == null ? 1 : r.getDenominator());
        }
        if (exif.length > 0) {
            writeDirectory(output, exif, exifValues);
        }
        byte[] data = new byte[(int) size];
        int[] argb = source.getRGB(0, 0, w, h, null, 0, w);
        for (int i = 0; i < argb.length; i++) {
            // ARGB ints become R, G, B, A bytes, the chunky order the entries declare.
            data[4 * i] = (byte) (argb[i] >> 16);
            data[4 * i + 1] = (byte) (argb[i] >> 8);
            data[4 * i + 2] = (byte) argb[i];
            data[4 * i + 3] = (byte) (argb[i] >>> 24);
        }
        output.getStream().write(data, 0, data.length);
    }

    /** A directory entry; a single SHORT value is left-justified in the value field. */
    private static void writeEntry(DataWriter output, int tag, int type, int count, long value) {
        output.writeShort(tag);
        output.writeShort(type);
        output.writeInt(count);
        // Left-justified: the short fills the first two bytes and zero pads the rest.
        if (type == 3 && count == 1) {
            output.writeShort((int) value);
            output.writeShort(0);
        } else {
            output.writeInt(value);
        }
    }

    /** A directory of the fields with no next one; values longer than four bytes follow it from the offset. */
    private static void writeDirectory(DataWriter output, TagField[] fields, long offset) {
        output.writeShort(fields.length);
        for (TagField field : fields) {
            long bytes = field.getByteCount();
            // A long value gets the running offset, which moves on by its padded size in the same
            // order the values are written after the directory.
            if (bytes > 4) {
                writeEntry(output, field.getTag(), field.getType(), (int) field.getCount(), offset);
                offset += bytes + (bytes & 1);
            } else {
                output.writeShort(field.getTag());
                output.writeShort(field.getType());
                output.writeInt(field.getCount());
                writeValues(output, field);
                // Values of fewer than four bytes are padded with zeros to the 4-byte field.
                output.getStream().write(new byte[4], 0, (int) (4 - bytes));
            }
        }
        // No next directory.
        output.writeInt(0);
        for (TagField field : fields) {
            if (field.getByteCount() > 4) {
                writeValues(output, field);
                // One zero byte after an odd size keeps the next value at an even offset.
                output.getStream().write(new byte[1], 0, (int) (field.getByteCount() & 1));
            }
        }
    }

    /** The values of the field in the byte order of the output. */
    private static void writeValues(DataWriter output, TagField field) {
        Object value = field.getValue();
        if (value instanceof String) {
            // Text ends with a NUL; chars outside Latin-1 become '?'.
            byte[] text = (value + "\0").getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
            output.getStream().write(text, 0, text.length);
        } else if (value instanceof byte[]) {
            output.getStream().write((byte[]) value, 0, ((byte[]) value).length);
        } else if (value instanceof int[]) {
            for (int v : (int[]) value) {
                // int values are written as 4 bytes for SLONG, else as 2-byte shorts.
                if (field.getType() == TagField.SLONG) {
                    output.writeInt(v);
                } else {
                    output.writeShort(v);
                }
            }
        } else if (value instanceof long[]) {
            for (long v : (long[]) value) {
                output.writeInt(v);
            }
        } else if (value instanceof Rational[]) {
            for (Rational r : (Rational[]) value) {
                output.writeInt(r.getNumerator());
                output.writeInt(r.getDenominator());
            }
        } else if (value instanceof SignedRational[]) {
            for (SignedRational r : (SignedRational[]) value) {
                output.writeInt(r.getNumerator());
                output.writeInt(r.getDenominator());
            }
        } else if (value instanceof double[]) {
            // 19789 is "MM", big-endian.
            boolean bigEndian = output.getByteOrder() == 19789;
            for (double v : (double[]) value) {
                long bits = Double.doubleToRawLongBits(v);
                if (field.getType() == TagField.FLOAT) {
                    output.writeInt(Float.floatToRawIntBits((float) v));
                } else {
                    // A DOUBLE is written as two ints: high 32 bits first for big-endian, low 32
                    // bits first otherwise.
                    output.writeInt(bigEndian ? bits >>> 32 : bits);
                    output.writeInt(bigEndian ? bits : bits >>> 32);
                }
            }
        }
    }

    /** An image of the size with the colour model of the frame's pixels. */
    private java.awt.image.BufferedImage blank(int width, int height) {
        // The same colour model keeps the pixel format on setRGB and drawImage; calling image()
        // decodes the pixels if needed.
        java.awt.image.ColorModel model = image().getColorModel();
        return new java.awt.image.BufferedImage(model, model.createCompatibleWritableRaster(width, height),
                model.isAlphaPremultiplied(), null);
    }

    private void setImage(java.awt.image.BufferedImage value) {
        // Width and height always follow the current image.
        image = value;
        width = value.getWidth();
        height = value.getHeight();
    }

    /** Writes the frame's image in the format (PNG, JPEG, BMP, GIF or TIFF). */
    public void save(MemoryStream output, ImageFormat format) {
        try {
            // Formats with no writer name are written as PNG.
            String writer = format.getWriterName() == null ? "png" : format.getWriterName();
            java.io.ByteArrayOutputStream encoded = new java.io.ByteArrayOutputStream();
            // ImageIO.write returns false when no writer fits both the format and the image type.
            if (!javax.imageio.ImageIO.write(image(), writer, encoded)) {
                throw new java.io.IOException("No writer for the format and image.");
            }
            // Encoded fully in memory first, so a failed encode writes nothing to output.
            byte[] bytes = encoded.toByteArray();
            output.write(bytes, 0, bytes.length);
        } catch (java.io.IOException e) {
            throw new ImageException("The frame could not be encoded.", e);
        }
    }

    /**
     * The frame's pixels. Until they are changed they are decoded by javax.imageio from the file the
     * frame was read from: the image of the frame's page.
     */
    private java.awt.image.BufferedImage image() {
        // Decoded at most once; later changes replace image, so only an untouched frame is decoded
        // from the file.
        if (image != null) {
            return image;
        }
        try {
            SeekableStream source = context.getStream();
            // The stream position is put back after the read, keeping the caller's place.
            long position = source.getPosition();
            source.setPosition(0);
            // The whole file is read into memory from its start.
            byte[] file = StreamUtils.readBytes(source, (int) source.getLength());
            source.setPosition(position);
            javax.imageio.stream.ImageInputStream in = javax.imageio.ImageIO.createImageInputStream(
                    new java.io.ByteArrayInputStream(file));
            java.util.Iterator<javax.imageio.ImageReader> readers = javax.imageio.ImageIO.getImageReaders(in);
            if (!readers.hasNext()) {
                throw noPixels();
            }
            // The first reader javax.imageio offers is used.
            javax.imageio.ImageReader reader = readers.next();
            reader.setInput(in);
            // true lets the reader scan the whole file to count its images; an index at or past
            // the count leaves image null, which throws below.
            int count = reader.getNumImages(true);
            if (index < count) {
                image = reader.read(index);
            }
            if (image == null) {
                throw noPixels();
            }
            return image;
        } catch (java.io.IOException e) {
            throw new ImageException("The frame could not be decoded.", e);
        }
    }
}
