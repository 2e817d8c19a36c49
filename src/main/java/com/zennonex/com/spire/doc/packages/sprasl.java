package com.zennonex.com.spire.doc.packages;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

/** Turns the device-independent bitmaps of metafile records into image files. */
public final class sprasl {
    private sprasl() {
    }

    /**
     * Reads the bitmap header and the bits that follow in the record and gives them as a BMP file;
     * null when the record holds no bitmap.
     */
    public static byte[] spr___10841(sprrpk reader, int bmiSize, int bmpSize) {
        // With a size of 0 or less nothing is read, so the reader stays where it was.
        if (bmiSize <= 0 || bmpSize <= 0) {
            return null;
        }
        // The header comes before the bits in the record; these reads must stay in this order.
        byte[] header = reader.readRaw(bmiSize);
        byte[] bits = reader.readRaw(bmpSize);
        return toBmp(header, bits);
    }

    /**
     * As {@link #spr___10841}, but a 32-bit bitmap keeps its alpha channel: it is given as a PNG file
     * with the alpha of each pixel.
     */
    public static byte[] spr___10838(sprrpk reader, int bmiSize, int bmpSize) {
        if (bmiSize <= 0 || bmpSize <= 0) {
            return null;
        }
        byte[] header = reader.readRaw(bmiSize);
        byte[] bits = reader.readRaw(bmpSize);
        // The bit count is at offset 14 and the compression at 16 of the bitmap header; a header
        // too short for either gives 0.
        int bitCount = u16(header, 14);
        int compression = header.length >= 20 ? i32(header, 16) : 0;
        // Only uncompressed 32-bit bitmaps keep alpha; any other goes out as BMP as read.
        if (bitCount != 32 || compression != 0) {
            return toBmp(header, bits);
        }
        int width = i32(header, 4);
        int height = i32(header, 8);
        // A positive height means rows stored bottom-up, a negative one top-down.
        int rows = Math.abs(height);
        // The bits must hold width × rows × 4 bytes; e.g. 10 × 5 needs 200, fewer gives BMP.
        if (width <= 0 || rows == 0 || bits.length < width * rows * 4) {
            return toBmp(header, bits);
        }
        BufferedImage image = new BufferedImage(width, rows, BufferedImage.TYPE_INT_ARGB);
        for (int row = 0; row < rows; row++) {
            // Bottom-up: stored row 0 is image row rows - 1.
            int y = height > 0 ? rows - 1 - row : row;
            for (int x = 0; x < width; x++) {
                // 32-bit rows need no padding: each is width × 4 bytes.
                int p = (row * width + x) * 4;
                // Pixels are stored blue, green, red, alpha.
                int argb = (bits[p + 3] & 0xFF) << 24 | (bits[p + 2] & 0xFF) << 16 | (bits[p + 1] & 0xFF) << 8
                        | bits[p] & 0xFF;
                image.setRGB(x, y, argb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            // A PNG that cannot be written falls back to BMP.
            return toBmp(header, bits);
        }
        return out.toByteArray();
    }

    /** A BMP file of the header and bits: the 14-byte file header, then both. */
    private static byte[] toBmp(byte[] header, byte[] bits) {
        // e.g. a 40-byte header and 200 bytes of bits give 254.
        int size = 14 + header.length + bits.length;
        byte[] file = new byte[size];
        file[0] = 'B';
        file[1] = 'M';
        put32(file, 2, size);
        // The bits start just past the file header and the bitmap header.
        put32(file, 10, 14 + header.length);
        System.arraycopy(header, 0, file, 14, header.length);
        System.arraycopy(bits, 0, file, 14 + header.length, bits.length);
        return file;
    }

    private static void put32(byte[] b, int at, int value) {
        // Little-endian, lowest byte first.
        b[at] = (byte) value;
        b[at + 1] = (byte) (value >> 8);
        b[at + 2] = (byte) (value >> 16);
        b[at + 3] = (byte) (value >> 24);
    }

    private static int u16(byte[] b, int at) {
        return at + 1 < b.length ? (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8 : 0;
    }

    private static int i32(byte[] b, int at) {
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8 | (b[at + 2] & 0xFF) << 16 | (b[at + 3] & 0xFF) << 24;
    }
}
