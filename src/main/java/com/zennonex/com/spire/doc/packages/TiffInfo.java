package com.zennonex.com.spire.doc.packages;

/**
 * The size and resolution read from the first directory of a TIFF file, or of the TIFF
 * structure inside a JPEG EXIF segment.
 */
public class TiffInfo {

    private static final int TAG_WIDTH = 256;
    private static final int TAG_HEIGHT = 257;
    private static final int TAG_X_RESOLUTION = 282;
    private static final int TAG_Y_RESOLUTION = 283;
    private static final int TAG_RESOLUTION_UNIT = 296;

    private final SeekableStream stream;
    private final long base;
    private boolean bigEndian;
    private int width;
    private int height;
    private double xDpi;
    private double yDpi;

    /** Reads the TIFF structure that starts at the current position of the stream. */
    public TiffInfo(SeekableStream stream) {
        this.stream = stream;
        // Offsets in the structure count from where it starts, so every seek adds base.
        this.base = stream.getPosition();
        read();
    }

    /** Reads the TIFF structure that starts at the current position of the reader. */
    public TiffInfo(JpegReader reader) {
        this(reader.getStream());
    }

    public static boolean isTiffStream(SeekableStream stream) {
        // Consumes four bytes, so the caller must reposition the stream before reading the file.
        byte[] head = StreamUtils.readBytes(stream, 4);
        return isTiffBytes(head);
    }

    /** Whether the data starts with "II*\0" or "MM\0*". */
    public static boolean isTiffBytes(byte[] data) {
        if (data == null || data.length < 4) {
            return false;
        }
        // 42 is the TIFF version number, stored little-endian after "II" and big-endian after
        // "MM".
        return data[0] == 'I' && data[1] == 'I' && data[2] == 42 && data[3] == 0
                || data[0] == 'M' && data[1] == 'M' && data[2] == 0 && data[3] == 42;
    }

    private void read() {
        int b0 = next();
        int b1 = next();
        if (b0 == 'I' && b1 == 'I') {
            bigEndian = false;
        } else if (b0 == 'M' && b1 == 'M') {
            bigEndian = true;
        } else {
            throw new IllegalArgumentException("Not a TIFF structure.");
        }
        // Checked after the byte order is set, so u16 reads 42 in the file's own order.
        if (u16() != 42) {
            throw new IllegalArgumentException("Not a TIFF structure.");
        }
        long ifd = u32();
        // Only the first directory is read; any later directories are ignored.
        stream.setPosition(base + ifd);
        int count = u16();
        double xRes = 0;
        double yRes = 0;
        // Defaults to 2 (inches) when the unit tag is absent.
        int unit = 2;
        for (int i = 0; i < count; i++) {
            // Each entry is 12 bytes after the 2-byte count, so entry 3 starts at ifd + 2 + 36
            // from base. Seeking each time covers entries whose value is read only partly.
            long entry = base + ifd + 2 + 12L * i;
            stream.setPosition(entry);
            int tag = u16();
            int type = u16();
            // Skips the value count, because each tag here is taken as a single value.
            u32();
            switch (tag) {
                case TAG_WIDTH:
                    // Type 3 is SHORT, held in the first 2 bytes of the value field; other types
                    // are read as 4 bytes. The cast wraps values above Integer.MAX_VALUE to
                    // negative.
                    width = (int) (type == 3 ? u16() : u32());
                    break;
                case TAG_HEIGHT:
                    height = (int) (type == 3 ? u16() : u32());
                    break;
                case TAG_X_RESOLUTION:
                    // A RATIONAL does not fit in the entry, so its field holds an offset.
                    xRes = rational();
                    break;
                case TAG_Y_RESOLUTION:
                    yRes = rational();
                    break;
                case TAG_RESOLUTION_UNIT:
                    unit = u16();
                    break;
                default:
                    break;
            }
        }
        // unit 3 is centimetres; 1 means no absolute unit
        double factor = unit == 3 ? 2.54 : unit == 2 ? 1.0 : 0.0;
        // Example: 300/1 with unit 2 gives 300 dpi, and 100/1 with unit 3 gives 254 dpi. Any other
        // unit gives 0.
        xDpi = xRes * factor;
        yDpi = yRes * factor;
    }

    private double rational() {
        // Relative to base, like every offset in the structure.
        long offset = u32();
        long saved = stream.getPosition();
        stream.setPosition(base + offset);
        long num = u32();
        long den = u32();
        // Restored so the caller continues as if only the 4-byte offset was read.
        stream.setPosition(saved);
        // A zero denominator gives 0 rather than infinity or NaN.
        return den == 0 ? 0.0 : (double) num / den;
    }

    private int next() {
        int b = stream.readByte();
        // A negative value from readByte marks the end of the stream.
        if (b < 0) {
            throw new IllegalStateException("Unable to read beyond the end of the stream.");
        }
        return b;
    }

    private int u16() {
        int a = next();
        int b = next();
        // Example: bytes 0x2A 0x00 give 42 little-endian and 10752 big-endian.
        return bigEndian ? a << 8 | b : b << 8 | a;
    }

    private long u32() {
        long a = u16();
        long b = u16();
        // Built from two u16 values in file order; values up to 0xFFFFFFFF stay positive in the
        // long.
        return bigEndian ? a << 16 | b : b << 16 | a;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Horizontal resolution in dots per inch, 0 when the file gives none. */
    public double getXDpi() {
        return xDpi;
    }

    public double getYDpi() {
        return yDpi;
    }
}
