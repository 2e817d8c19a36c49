package com.zennonex.com.spire.doc.packages;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

/** An image of pixels, held in a java.awt.image.BufferedImage, with its resolution and file format. */
public class RasterImage {

    private BufferedImage image;
    /**
     * UNKNOWN until a constructor sets it.
     */
    private ImageFormat rawFormat = ImageFormat.UNKNOWN;
    private byte[] encoded;
    private Object tag;
    /**
     * 96 dpi by default. No constructor takes the resolution from the file.
     */
    protected float horizontalResolution = 96f;
    protected float verticalResolution = 96f;

    public RasterImage(BufferedImage image) {
        this.image = image;
        // An image made in memory has no encoded bytes, so getData encodes it as PNG.
        this.rawFormat = ImageFormat.MEMORY_BMP;
    }

    /** Decodes the image file held by the stream, from its start. */
    public RasterImage(ByteArrayStream stream) {
        this(stream.toByteArray());
    }

    private RasterImage(byte[] data) {
        try {
            // ImageIO.read returns null when no installed reader accepts the data, which is
            // handled below.
            this.image = ImageIO.read(new ByteArrayInputStream(data));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (this.image == null) {
            throw new IllegalArgumentException("The data is not an image that can be read.");
        }
        // Copied, so later changes to the array passed in do not alter what getData returns.
        this.encoded = data.clone();
        // The format comes from the leading signature bytes, not from which reader decoded the
        // data.
        this.rawFormat = detectFormat(data);
    }

    public static RasterImage read(ByteArrayStream stream) {
        return new RasterImage(stream);
    }

    /** True when the bytes hold an image file that can be decoded. */
    public static boolean isValidImage(byte[] data) {
        // null and empty input are rejected before ImageIO is asked.
        if (data == null || data.length == 0) {
            return false;
        }
        try {
            return ImageIO.read(new ByteArrayInputStream(data)) != null;
        } catch (IOException e) {
            // Only IOException maps to false. Other exceptions from a reader propagate.
            return false;
        }
    }

    private static ImageFormat detectFormat(byte[] d) {
        // Each test checks the length first so the indexes stay in bounds. Unrecognised data gives
        // UNKNOWN.
        if (d.length >= 8 && (d[0] & 0xFF) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
            return ImageFormat.PNG;
        }
        if (d.length >= 3 && (d[0] & 0xFF) == 0xFF && (d[1] & 0xFF) == 0xD8) {
            return ImageFormat.JPEG;
        }
        if (d.length >= 6 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') {
            return ImageFormat.GIF;
        }
        if (d.length >= 2 && d[0] == 'B' && d[1] == 'M') {
            return ImageFormat.BMP;
        }
        // TIFF is accepted in both byte orders: II followed by 42 in little-endian, MM followed by
        // 42 in big-endian.
        if (d.length >= 4 && ((d[0] == 'I' && d[1] == 'I' && d[2] == 42 && d[3] == 0)
                || (d[0] == 'M' && d[1] == 'M' && d[2] == 0 && d[3] == 42))) {
            return ImageFormat.TIFF;
        }
        return ImageFormat.UNKNOWN;
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    public int getImageWidth() {
        return image.getWidth();
    }

    public int getImageHeight() {
        return image.getHeight();
    }

    public float getHorizontalResolution() {
        return horizontalResolution;
    }

    public float getVerticalResolution() {
        return verticalResolution;
    }

    /** The file format the image was read from; MemoryBmp for an image made in memory. */
    public ImageFormat getRawFormat() {
        return rawFormat;
    }

    public ImageFormat getImageFormat() {
        return rawFormat;
    }

    public BufferedImage getBufferedImage() {
        return image;
    }

    public Image toAwtImage() {
        return image;
    }

    /** The image itself, as the source of its pixels. */
    /** What the image was made for, as set by its maker; null when nothing was set. */
    public Object getTag() {
        return tag;
    }

    public void setTag(Object value) {
        tag = value;
    }

    public RasterImage getSource() {
        // Returns this instance, not a copy.
        return this;
    }

    /** The BufferedImage that holds the pixels. */
    public Object getNative() {
        // The live BufferedImage, so changes to it change this image.
        return image;
    }

    /** The image file bytes: those it was read from, or else a PNG encoding of it. */
    public byte[] getData() {
        // Bytes read in are returned as they were, whatever has happened to the pixels since. Each
        // call returns a fresh copy.
        if (encoded != null) {
            return encoded.clone();
        }
        // Images made in memory are encoded again on every call, since nothing is cached.
        return encodePng(image);
    }

    /** A PNG encoding of the image. */
    protected static byte[] encodePng(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Writes the image to the stream in the given format (PNG when the format cannot be written). */
    public void save(ByteArrayStream stream, ImageFormat format) {
        // A null format, or one without a writer name, falls back to png.
        String writer = format == null || format.getWriterName() == null ? "png" : format.getWriterName();
        BufferedImage toWrite = image;
        // The JPEG and BMP writers may not accept an alpha channel, so the image is first drawn
        // onto white. Transparent pixels come out white.
        if (("jpeg".equals(writer) || "bmp".equals(writer)) && image.getColorModel().hasAlpha()) {
            toWrite = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = toWrite.createGraphics();
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.drawImage(image, 0, 0, null);
            g.dispose();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // write returns false when no writer takes the image. The unflattened image is then
            // written as PNG.
            if (!ImageIO.write(toWrite, writer, out)) {
                ImageIO.write(image, "png", out);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        byte[] bytes = out.toByteArray();
        stream.write(bytes, 0, bytes.length);
    }

    /** A copy with its own pixels. */
    public Object deepClone() {
        ColorModel cm = image.getColorModel();
        // copyData(null) makes a new raster, so the copy's pixels do not share storage with this
        // image.
        WritableRaster raster = image.copyData(null);
        RasterImage copy = new RasterImage(new BufferedImage(cm, raster, cm.isAlphaPremultiplied(), null));
        // The constructor set MEMORY_BMP, so the format read is restored here. The tag is not
        // copied.
        copy.rawFormat = rawFormat;
        copy.encoded = encoded == null ? null : encoded.clone();
        copy.horizontalResolution = horizontalResolution;
        copy.verticalResolution = verticalResolution;
        return copy;
    }

    public void dispose() {
        if (image != null) {
            // flush releases cached resources. The image stays usable afterwards.
            image.flush();
        }
    }

    /** Encodes the image in the format and writes it to the file. */
    public void saveToFile(String fileName, ImageFormat format) {
        ByteArrayStream stream = new ByteArrayStream();
        save(stream, format);
        try {
            // Files.write creates the file or truncates an existing one.
            java.nio.file.Files.write(java.nio.file.Paths.get(fileName), stream.toByteArray());
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
