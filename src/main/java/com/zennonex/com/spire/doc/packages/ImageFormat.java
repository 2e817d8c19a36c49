/*
 * Defines a fixed set of image formats, each with a display name and the javax.imageio writer name
 * used to encode it. The private constructor means no other instances exist. Several pairs of
 * accessors return the same constants.
 */
package com.zennonex.com.spire.doc.packages;

/** A file format of images. Each format has one shared instance, so formats compare with ==. */
public final class ImageFormat {

    /**
     * UNKNOWN has no writer name, like EMF, WMF, ICON and PCX; ImageFrame.save falls back to png
     * for these.
     */
    public static final ImageFormat UNKNOWN = new ImageFormat("Unknown", null);
    public static final ImageFormat BMP = new ImageFormat("Bmp", "bmp");
    /**
     * MEMORY_BMP and BMP are separate instances that share the bmp writer, so == tells them apart
     * but both encode the same way.
     */
    public static final ImageFormat MEMORY_BMP = new ImageFormat("MemoryBmp", "bmp");
    public static final ImageFormat EMF = new ImageFormat("Emf", null);
    public static final ImageFormat WMF = new ImageFormat("Wmf", null);
    /**
     * EXIF is written with the jpeg writer, the same as JPEG.
     */
    public static final ImageFormat EXIF = new ImageFormat("Exif", "jpeg");
    public static final ImageFormat GIF = new ImageFormat("Gif", "gif");
    public static final ImageFormat ICON = new ImageFormat("Icon", null);
    public static final ImageFormat JPEG = new ImageFormat("Jpeg", "jpeg");
    public static final ImageFormat PNG = new ImageFormat("Png", "png");
    public static final ImageFormat TIFF = new ImageFormat("Tiff", "tiff");
    /**
     * PCX is reachable only through this field; no accessor here and no extension in
     * ImageFormatDetector leads to it.
     */
    public static final ImageFormat PCX = new ImageFormat("Pcx", null);
    /** The format used when none is named: PNG. */
    public static final ImageFormat DEFAULT = PNG;

    /**
     * The text that toString returns.
     */
    private final String name;
    private final String writerName;

    private ImageFormat(String name, String writerName) {
        this.name = name;
        this.writerName = writerName;
    }

    public String getName() {
        return name;
    }

    /** The javax.imageio format name that writes this format, or null when it has none. */
    public String getWriterName() {
        return writerName;
    }

    /**
     * Returns the same instance as PNG.
     */
    public static ImageFormat defaultFormat() {
        return DEFAULT;
    }

    public static ImageFormat getBmp() {
        return BMP;
    }

    public static ImageFormat getMemoryBmp() {
        return MEMORY_BMP;
    }

    public static ImageFormat getEmf() {
        return EMF;
    }

    public static ImageFormat getWmf() {
        return WMF;
    }

    public static ImageFormat getExif() {
        return EXIF;
    }

    public static ImageFormat getGif() {
        return GIF;
    }

    public static ImageFormat getIcon() {
        return ICON;
    }

    public static ImageFormat getJpeg() {
        return JPEG;
    }

    public static ImageFormat getPng() {
        return PNG;
    }

    public static ImageFormat getTiff() {
        return TIFF;
    }

    /**
     * These short-named accessors repeat the get- forms above and return the same instances.
     */
    public static ImageFormat bmp() {
        return BMP;
    }

    public static ImageFormat exif() {
        return EXIF;
    }

    public static ImageFormat gif() {
        return GIF;
    }

    public static ImageFormat icon() {
        return ICON;
    }

    public static ImageFormat jpeg() {
        return JPEG;
    }

    public static ImageFormat png() {
        return PNG;
    }

    public static ImageFormat tiff() {
        return TIFF;
    }

    @Override
    public String toString() {
        return name;
    }
}
