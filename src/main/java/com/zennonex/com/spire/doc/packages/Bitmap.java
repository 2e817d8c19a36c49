package com.zennonex.com.spire.doc.packages;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.WritableRaster;
import java.io.IOException;

/**
 * An image of pixels held in a java.awt.image.BufferedImage, with a pixel format, a resolution,
 * a raster operation for drawing, and direct pixel access through {@link #lockBits}.
 * Pixel formats use the usual numbers: 196865 1bpp indexed, 198659 8bpp indexed, 137224 24bpp RGB,
 * 139273 32bpp RGB, 2498570 32bpp ARGB, 925707 32bpp premultiplied ARGB.
 */
public class Bitmap extends RasterImage {

    public static final int FORMAT_1BPP_INDEXED = 196865;
    public static final int FORMAT_4BPP_INDEXED = 197634;
    public static final int FORMAT_8BPP_INDEXED = 198659;
    public static final int FORMAT_24BPP_RGB = 137224;
    public static final int FORMAT_32BPP_RGB = 139273;
    public static final int FORMAT_32BPP_ARGB = 2498570;
    public static final int FORMAT_32BPP_PARGB = 925707;

    /** The raster operation that copies the source (SRCCOPY). */
    public static final int ROP_SOURCE_COPY = 0xCC0020;

    private BufferedImage image;
    private boolean modified;
    private ColorPalette palette;
    private int rasterOp = ROP_SOURCE_COPY;

    /** A 32bpp ARGB bitmap of the given size, fully transparent. */
    public Bitmap(int width, int height) {
        this(width, height, FORMAT_32BPP_ARGB);
    }

    /** A bitmap of the given size and pixel format. */
    public Bitmap(int width, int height, int pixelFormat) {
        this(createImage(width, height, pixelFormat));
    }

    /** A bitmap over the pixels of an AWT image (not copied). */
    public Bitmap(BufferedImage image) {
        super(image);
        this.image = image;
    }

    /** A copy of an image, as a 32bpp ARGB bitmap of the same size and resolution. */
    public Bitmap(RasterImage source) {
        this(source, source.getWidth(), source.getHeight());
    }

    /** A copy of an image scaled to the given size, as a 32bpp ARGB bitmap. */
    public Bitmap(RasterImage source, int width, int height) {
        this(scaled(source.getBufferedImage(), width, height));
        this.horizontalResolution = source.getHorizontalResolution();
        this.verticalResolution = source.getVerticalResolution();
    }

    /** Decodes the image file held by the stream. */
    public Bitmap(ByteArrayStream stream) {
        super(stream);
        this.image = super.getBufferedImage();
    }

    /** A bitmap over the pixels of an AWT image (not copied); null for no image. */
    public static Bitmap fromImage(BufferedImage image) {
        return image == null ? null : new Bitmap(image);
    }

    /** Decodes the image file held by a stream (any stream of this package or a java.io.InputStream). */
    public static Bitmap fromStream(Object stream) {
        if (stream instanceof ByteArrayStream) {
            return new Bitmap((ByteArrayStream) stream);
        }
        byte[] data = new StreamAdapter(stream).readToEnd();
        return new Bitmap(new ByteArrayStream(data));
    }

    private static BufferedImage createImage(int width, int height, int pixelFormat) {
        if (width <= 0 || height <= 0) {
            throw new ArgumentException("Parameter is not valid: width and height must be positive.");
        }
        switch (pixelFormat) {
            case FORMAT_24BPP_RGB:
                return new BufferedImage(width, height, BufferedImage.TYPE_3BYTE_BGR);
            case FORMAT_32BPP_RGB:
                return new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            case FORMAT_32BPP_PARGB:
                return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB_PRE);
            case FORMAT_8BPP_INDEXED:
                return new BufferedImage(width, height, BufferedImage.TYPE_BYTE_INDEXED);
            case FORMAT_1BPP_INDEXED:
                return new BufferedImage(width, height, BufferedImage.TYPE_BYTE_BINARY);
            default:
                return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        }
    }

    private static BufferedImage scaled(BufferedImage source, int width, int height) {
        BufferedImage target = createImage(width, height, FORMAT_32BPP_ARGB);
        Graphics2D g = target.createGraphics();
        try {
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(source, 0, 0, width, height, null);
        } finally {
            g.dispose();
        }
        return target;
    }

    // ---- the pixels ----

    @Override
    public BufferedImage getBufferedImage() {
        return image;
    }

    @Override
    public Image toAwtImage() {
        return image;
    }

    @Override
    public Object getNative() {
        return image;
    }

    @Override
    public int getWidth() {
        return image.getWidth();
    }

    @Override
    public int getHeight() {
        return image.getHeight();
    }

    @Override
    public int getImageWidth() {
        return image.getWidth();
    }

    @Override
    public int getImageHeight() {
        return image.getHeight();
    }

    /** The width in pixels. */
    public int getWidthPx() {
        return image.getWidth();
    }

    /** The height in pixels. */
    public int getHeightPx() {
        return image.getHeight();
    }

    /** The 0xAARRGGBB colour of a pixel. */
    public int getPixel(int x, int y) {
        return image.getRGB(x, y);
    }

    /** Sets a pixel to a 0xAARRGGBB colour. */
    public void setPixel(int x, int y, int argb) {
        image.setRGB(x, y, argb);
        modified = true;
    }

    public void setPixel(int x, int y, Color color) {
        setPixel(x, y, color.toArgb());
    }

    /** Sets the resolution in dots per inch. */
    public void setResolution(float horizontal, float vertical) {
        this.horizontalResolution = horizontal;
        this.verticalResolution = vertical;
    }

    /** Same as {@link #setResolution(float, float)}: the resolution the image is drawn at. */
    public void fillRect(float horizontalResolution, float verticalResolution) {
        setResolution(horizontalResolution, verticalResolution);
    }

    /** The pixel format number of the image. */
    public int getPixelFormat() {
        switch (image.getType()) {
            case BufferedImage.TYPE_INT_ARGB:
            case BufferedImage.TYPE_4BYTE_ABGR:
                return FORMAT_32BPP_ARGB;
            case BufferedImage.TYPE_INT_ARGB_PRE:
            case BufferedImage.TYPE_4BYTE_ABGR_PRE:
                return FORMAT_32BPP_PARGB;
            case BufferedImage.TYPE_INT_RGB:
            case BufferedImage.TYPE_INT_BGR:
                return FORMAT_32BPP_RGB;
            case BufferedImage.TYPE_3BYTE_BGR:
                return FORMAT_24BPP_RGB;
            case BufferedImage.TYPE_BYTE_BINARY: {
                int bits = image.getColorModel().getPixelSize();
                return bits == 1 ? FORMAT_1BPP_INDEXED : bits <= 4 ? FORMAT_4BPP_INDEXED : FORMAT_8BPP_INDEXED;
            }
            case BufferedImage.TYPE_BYTE_INDEXED:
                return FORMAT_8BPP_INDEXED;
            default:
                return image.getColorModel().hasAlpha() ? FORMAT_32BPP_ARGB : FORMAT_24BPP_RGB;
        }
    }

    /**
     * The image flags: 2 has alpha, 4 has translucent pixels, 0x10 RGB colour space, 0x40 grey,
     * 0x1000 real resolution.
     */
    public int getFlags() {
        ColorModel cm = image.getColorModel();
        int flags = 0x1000;
        if (cm.hasAlpha()) {
            flags |= 2;
            if (cm.getTransparency() == java.awt.Transparency.TRANSLUCENT) {
                flags |= 4;
            }
        }
        flags |= cm.getColorSpace().getType() == java.awt.color.ColorSpace.TYPE_GRAY ? 0x40 : 0x10;
        return flags;
    }

    /** The raster operation used when the bitmap is drawn (SRCCOPY unless set). */
    public int getRasterOp() {
        return rasterOp;
    }

    public void setRasterOp(int value) {
        this.rasterOp = value;
    }

    /** The colours of an indexed image (empty for other images). */
    public ColorPalette getPalette() {
        if (palette == null) {
            int[] entries = new int[0];
            if (image.getColorModel() instanceof IndexColorModel) {
                IndexColorModel icm = (IndexColorModel) image.getColorModel();
                entries = new int[icm.getMapSize()];
                icm.getRGBs(entries);
            }
            palette = new ColorPalette(entries);
        }
        return palette;
    }

    /** Replaces the colours of an indexed image. */
    public void setPalette(ColorPalette value) {
        this.palette = value;
        if (value != null && image.getColorModel() instanceof IndexColorModel) {
            int[] entries = value.getEntries();
            int bits = image.getColorModel().getPixelSize();
            int size = Math.min(entries.length, 1 << bits);
            if (size > 0) {
                IndexColorModel icm = new IndexColorModel(bits, size, entries, 0, true, -1,
                        java.awt.image.DataBuffer.TYPE_BYTE);
                image = new BufferedImage(icm, image.getRaster(), false, null);
                modified = true;
            }
        }
    }

    /**
     * Rotates and flips the image: 0 none, 1 90 degrees clockwise, 2 180, 3 270; 4 to 7 the same
     * followed by a horizontal flip.
     */
    public void rotateFlip(int type) {
        int rotation = type & 3;
        boolean flipX = (type & 4) != 0;
        int w = image.getWidth();
        int h = image.getHeight();
        int nw = rotation % 2 == 0 ? w : h;
        int nh = rotation % 2 == 0 ? h : w;
        BufferedImage target = image.getColorModel() instanceof IndexColorModel
                ? new BufferedImage(nw, nh, image.getType(), (IndexColorModel) image.getColorModel())
                : new BufferedImage(nw, nh, image.getType() == BufferedImage.TYPE_CUSTOM
                        ? BufferedImage.TYPE_INT_ARGB : image.getType());
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int tx;
                int ty;
                switch (rotation) {
                    case 1: tx = h - 1 - y; ty = x; break;
                    case 2: tx = w - 1 - x; ty = h - 1 - y; break;
                    case 3: tx = y; ty = w - 1 - x; break;
                    default: tx = x; ty = y; break;
                }
                if (flipX) {
                    tx = nw - 1 - tx;
                }
                target.setRGB(tx, ty, image.getRGB(x, y));
            }
        }
        if (rotation % 2 == 1) {
            float r = horizontalResolution;
            horizontalResolution = verticalResolution;
            verticalResolution = r;
        }
        image = target;
        modified = true;
    }

    // ---- direct access ----

    private static int bytesPerPixel(int pixelFormat) {
        switch (pixelFormat) {
            case FORMAT_24BPP_RGB:
                return 3;
            case FORMAT_8BPP_INDEXED:
                return 1;
            default:
                return 4;
        }
    }

    /** Same as {@link #lockBits(BoundsRect, int, int)} for a rectangle given as a Rectangle2. */
    public BitmapData lockBits(Rectangle2 rect, int lockMode, int pixelFormat) {
        return lockBits(new BoundsRect(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()), lockMode,
                pixelFormat);
    }

    /**
     * Copies the pixels of {@code rect} into a buffer in the given format (rows of B, G, R[, A]
     * bytes, or palette indexes for 8bpp indexed, each row padded to 4 bytes). Lock mode 1 reads,
     * 2 writes, 3 does both; the pixels written are stored back by {@link #unlockBits}.
     */
    public BitmapData lockBits(BoundsRect rect, int lockMode, int pixelFormat) {
        int format = pixelFormat == 0 ? getPixelFormat() : pixelFormat;
        if (format == FORMAT_1BPP_INDEXED || format == FORMAT_4BPP_INDEXED) {
            format = FORMAT_8BPP_INDEXED;
        }
        if (format == FORMAT_8BPP_INDEXED && !(image.getColorModel() instanceof IndexColorModel)) {
            throw new ArgumentException("The image has no palette to lock as indexed pixels.");
        }
        int bpp = bytesPerPixel(format);
        int width = rect.getWidth();
        int height = rect.getHeight();
        int stride = (width * bpp + 3) & ~3;
        byte[] data = new byte[stride * height];
        if ((lockMode & 1) != 0 || lockMode == 0) {
            WritableRaster raster = image.getRaster();
            for (int y = 0; y < height; y++) {
                int row = y * stride;
                for (int x = 0; x < width; x++) {
                    int px = rect.getX() + x;
                    int py = rect.getY() + y;
                    int at = row + x * bpp;
                    if (format == FORMAT_8BPP_INDEXED) {
                        data[at] = (byte) raster.getSample(px, py, 0);
                        continue;
                    }
                    int argb = image.getRGB(px, py);
                    int a = argb >>> 24;
                    int r = (argb >> 16) & 0xFF;
                    int g = (argb >> 8) & 0xFF;
                    int b = argb & 0xFF;
                    if (format == FORMAT_32BPP_PARGB) {
                        r = r * a / 255;
                        g = g * a / 255;
                        b = b * a / 255;
                    }
                    data[at] = (byte) b;
                    data[at + 1] = (byte) g;
                    data[at + 2] = (byte) r;
                    if (bpp == 4) {
                        data[at + 3] = (byte) (format == FORMAT_32BPP_RGB ? 0xFF : a);
                    }
                }
            }
        }
        return new BitmapData(rect.getX(), rect.getY(), width, height, stride, format, lockMode, data);
    }

    /** Stores back the pixels of a buffer locked for writing, and releases the buffer. */
    public void unlockBits(BitmapData data) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        if ((data.getLockMode() & 2) != 0) {
            byte[] bytes = data.getData();
            int bpp = bytesPerPixel(data.getPixelFormat());
            WritableRaster raster = image.getRaster();
            for (int y = 0; y < data.getHeight(); y++) {
                int row = y * data.getStride();
                for (int x = 0; x < data.getWidth(); x++) {
                    int px = data.getX() + x;
                    int py = data.getY() + y;
                    int at = row + x * bpp;
                    if (data.getPixelFormat() == FORMAT_8BPP_INDEXED) {
                        raster.setSample(px, py, 0, bytes[at] & 0xFF);
                        continue;
                    }
                    int b = bytes[at] & 0xFF;
                    int g = bytes[at + 1] & 0xFF;
                    int r = bytes[at + 2] & 0xFF;
                    int a = bpp == 4 && data.getPixelFormat() != FORMAT_32BPP_RGB ? bytes[at + 3] & 0xFF : 0xFF;
                    if (data.getPixelFormat() == FORMAT_32BPP_PARGB && a != 0 && a != 255) {
                        r = Math.min(255, r * 255 / a);
                        g = Math.min(255, g * 255 / a);
                        b = Math.min(255, b * 255 / a);
                    }
                    image.setRGB(px, py, (a << 24) | (r << 16) | (g << 8) | b);
                }
            }
            modified = true;
        }
        data.release();
    }

    // ---- copies and encoding ----

    @Override
    public byte[] getData() {
        if (!modified) {
            return super.getData();
        }
        return encodePng(image);
    }

    @Override
    public void save(ByteArrayStream stream, ImageFormat format) {
        if (modified || image != super.getBufferedImage()) {
            new Bitmap(image).saveOwn(stream, format);
            return;
        }
        super.save(stream, format);
    }

    /**
     * Writes the image with the encoder's format to the stream, without alpha for JPEG and BMP; a
     * JPEG encoder takes the quality (0 to 100) of the parameters.
     */
    public void save(SeekableStream stream, ImageCodec encoder, EncoderParameters parameters) {
        String name = encoder.getFormat().getWriterName();
        BufferedImage toWrite = image;
        if (("jpeg".equals(name) || "bmp".equals(name)) && image.getColorModel().hasAlpha()) {
            toWrite = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = toWrite.createGraphics();
            g.drawImage(image, 0, 0, null);
            g.dispose();
        }
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageWriter writer = javax.imageio.ImageIO.getImageWritersByFormatName(name).next();
            javax.imageio.ImageWriteParam param = writer.getDefaultWriteParam();
            if (parameters != null && "jpeg".equals(name)) {
                for (EncoderParameter p : parameters.getParams()) {
                    if (p != null && p.getKind() == QualityParam.QUALITY) {
                        param.setCompressionMode(javax.imageio.ImageWriteParam.MODE_EXPLICIT);
                        param.setCompressionQuality(Math.max(0, Math.min(100, p.getValue())) / 100f);
                    }
                }
            }
            try (javax.imageio.stream.ImageOutputStream ios = javax.imageio.ImageIO.createImageOutputStream(out)) {
                writer.setOutput(ios);
                writer.write(null, new javax.imageio.IIOImage(toWrite, null, null), param);
            } finally {
                writer.dispose();
            }
            byte[] bytes = out.toByteArray();
            stream.write(bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new ImageException("The image could not be encoded.", e);
        }
    }

    private void saveOwn(ByteArrayStream stream, ImageFormat format) {
        super.save(stream, format);
    }

    /** A copy with its own pixels, resolution, palette and raster operation. */
    @Override
    public Object deepClone() {
        ColorModel cm = image.getColorModel();
        Bitmap copy = new Bitmap(new BufferedImage(cm, image.copyData(null), cm.isAlphaPremultiplied(), null));
        copy.horizontalResolution = horizontalResolution;
        copy.verticalResolution = verticalResolution;
        copy.rasterOp = rasterOp;
        copy.modified = true;
        return copy;
    }

    @Override
    public void dispose() {
        image.flush();
        super.dispose();
    }
}
