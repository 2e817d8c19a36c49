package com.zennonex.com.spire.doc.packages;

import javax.imageio.ImageIO;
import javax.imageio.stream.ImageInputStream;
import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Decodes MMR (ITU-T T.6) coded bitmaps: the coded bytes are put in a one-strip TIFF image and
 * read by javax.imageio.
 */
public class MmrDecoder {

    private final ReaderSource source;

    public MmrDecoder(ReaderSource source) {
        this.source = source;
    }

    /** Reads length coded bytes and returns the rows of the bitmap, 1 for black. */
    public int[][] decode(int width, int height, int length) {
        byte[] coded = source.readBytes(length);
        int[][] rows = new int[height][width];
        // The coded bytes are read even for an empty bitmap, which comes back all zero.
        if (width == 0 || height == 0) {
            return rows;
        }
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(tiff(coded, width, height)))) {
            // next() throws NoSuchElementException when no TIFF reader is installed.
            javax.imageio.ImageReader reader = ImageIO.getImageReadersByFormatName("tiff").next();
            reader.setInput(in);
            BufferedImage image = reader.read(0);
            reader.dispose();
            Raster raster = image.getRaster();
            for (int y = 0; y < height; y++) {
                // Band 0 with white as zero gives 1 for black and 0 for white.
                raster.getSamples(0, y, width, 1, 0, rows[y]);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Bad MMR data.", e);
        }
        return rows;
    }

    private static byte[] tiff(byte[] coded, int width, int height) {
        // Entries must stay in ascending tag order and match this count.
        int entries = 9;
        // The directory is a 2-byte count, 12 bytes an entry and a 4-byte next offset: 114 bytes
        // for 9 entries, so the strip starts at 122.
        int ifdSize = 2 + entries * 12 + 4;
        ByteBuffer b = ByteBuffer.allocate(8 + ifdSize + coded.length).order(ByteOrder.LITTLE_ENDIAN);
        // "II" marks little-endian, 42 is the TIFF magic number, and the first directory is at
        // offset 8.
        b.put((byte) 'I').put((byte) 'I').putShort((short) 42).putInt(8);
        b.putShort((short) entries);
        entry(b, 256, 4, width);          // image width
        entry(b, 257, 4, height);         // image length
        entry(b, 258, 3, 1);              // bits per sample
        entry(b, 259, 3, 4);              // compression: T.6
        entry(b, 262, 3, 0);              // white is zero
        entry(b, 273, 4, 8 + ifdSize);    // strip offset
        entry(b, 278, 4, height);         // rows per strip
        entry(b, 279, 4, coded.length);   // strip byte count
        entry(b, 293, 4, 0);              // T.6 options
        // A next-directory offset of 0 ends the chain.
        b.putInt(0);
        b.put(coded);
        return b.array();
    }

    private static void entry(ByteBuffer b, int tag, int type, int value) {
        // Each entry holds one value. A SHORT sits in the first two bytes of the 4-byte value
        // field, padded with zero.
        b.putShort((short) tag).putShort((short) type).putInt(1);
        if (type == 3) {
            b.putShort((short) value).putShort((short) 0);
        } else {
            b.putInt(value);
        }
    }
}
