/*
 * Tests ImageUtils format detection and DIB rebuilding on in-memory images. ImageIO encodes a
 * small sample into PNG, JPEG, GIF, BMP and TIFF bytes, and hand-built headers cover WMF and EMF.
 * detectImageType must name each format and must return None for unknown bytes. A BMP with its
 * 14-byte file header removed gives a bare DIB, which readDibWithLength must turn back into a file
 * that ImageIO decodes pixel for pixel. readDibWithHeader must throw IllegalArgumentException when
 * given 40 and the full DIB length.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

class ImageUtilsTest {

    /**
     * Colours depend on position: red on the diagonal x == y, green where x > y and blue where x <
     * y. Any swap of rows or columns therefore changes some pixels.
     */
    private static BufferedImage sample(int type) {
        BufferedImage image = new BufferedImage(5, 3, type);
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 5; x++) {
                image.setRGB(x, y, x == y ? 0xFF0000 : x > y ? 0x00FF00 : 0x0000FF);
            }
        }
        return image;
    }

    private static byte[] encode(BufferedImage image, String format) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ImageIO.write returns false when no writer exists for the format, and the helper turns
        // that into an IOException instead of returning empty bytes.
        if (!ImageIO.write(image, format, out)) {
            throw new IOException("no writer for " + format);
        }
        return out.toByteArray();
    }

    @Test
    void detectsFormatsByTheirFirstBytes() throws IOException {
        BufferedImage rgb = sample(BufferedImage.TYPE_INT_RGB);
        assertEquals(ImageType.Png, ImageUtils.detectImageType(encode(rgb, "png")));
        assertEquals(ImageType.Jpeg, ImageUtils.detectImageType(encode(rgb, "jpeg")));
        assertEquals(ImageType.Gif, ImageUtils.detectImageType(encode(rgb, "gif")));
        assertEquals(ImageType.Bmp, ImageUtils.detectImageType(encode(rgb, "bmp")));
        assertEquals(ImageType.Tiff, ImageUtils.detectImageType(encode(rgb, "tiff")));

        // placeable WMF: key 0x9AC6CDD7, zero handle, bounds, 1440 units per inch
        byte[] wmf = new byte[40];
        byte[] head = {(byte) 0xD7, (byte) 0xCD, (byte) 0xC6, (byte) 0x9A, 0, 0, 0, 0, 0, 0, 100, 0, 100, 0,
                (byte) 0xA0, 0x05};
        System.arraycopy(head, 0, wmf, 0, head.length);
        assertEquals(ImageType.Wmf, ImageUtils.detectImageType(wmf));

        // EMF: EMR_HEADER record type 1 and the signature " EMF" at offset 40
        byte[] emf = new byte[88];
        // Offset 4 holds 88, which equals the array length.
        emf[0] = 1;
        emf[4] = 88;
        emf[40] = ' ';
        emf[41] = 'E';
        emf[42] = 'M';
        emf[43] = 'F';
        assertEquals(ImageType.Emf, ImageUtils.detectImageType(emf));

        // Eight bytes that match no signature give None rather than an exception.
        assertEquals(ImageType.None, ImageUtils.detectImageType(new byte[] {1, 2, 3, 4, 5, 6, 7, 8}));
    }

    @Test
    void detectsAStandardWmfWithoutPlaceableHeader() {
        // METAHEADER of 16-bit words: type, header size 9 words, version 0x0300, size, objects, max record, members
        for (int type = 1; type <= 2; type++) {
            byte[] wmf = new byte[24];
            byte[] head = {(byte) type, 0, 9, 0, 0, 3, 12, 0, 0, 0, 0, 0, 3, 0, 0, 0, 0, 0};
            System.arraycopy(head, 0, wmf, 0, head.length);
            wmf[18] = 3;
            assertEquals(ImageType.Wmf, ImageUtils.detectImageType(wmf), "type " + type);
        }
    }

    @Test
    void turnsAnIndexedDibIntoABmpFileThatImageIoReads() throws IOException {
        BufferedImage indexed = sample(BufferedImage.TYPE_BYTE_INDEXED);
        byte[] bmp = encode(indexed, "bmp");
        // Dropping the first 14 bytes removes the BMP file header and leaves the info header, any
        // palette and the pixel data.
        byte[] dib = Arrays.copyOfRange(bmp, 14, bmp.length);

        // The reader is given the exact DIB length, and the returned bytes must be a complete BMP
        // file because ImageIO reads them directly.
        byte[] rebuilt = ImageUtils.readDibWithLength(new StreamReader(new ByteArrayStream(dib)), dib.length);

        BufferedImage read = ImageIO.read(new ByteArrayInputStream(rebuilt));
        assertEquals(5, read.getWidth());
        assertEquals(3, read.getHeight());
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 5; x++) {
                // Pixels are compared through getRGB, so palette order can differ as long as every
                // colour matches.
                assertEquals(indexed.getRGB(x, y), read.getRGB(x, y), "pixel " + x + "," + y);
            }
        }
    }

    @Test
    void refusesMorePixelBytesThanTheReaderHolds() throws IOException {
        byte[] bmp = encode(sample(BufferedImage.TYPE_INT_RGB), "bmp");
        byte[] dib = Arrays.copyOfRange(bmp, 14, bmp.length);

        // The header size 40 and the whole DIB length are passed together, and the call must throw
        // IllegalArgumentException rather than read past the data.
        assertThrows(IllegalArgumentException.class,
                () -> ImageUtils.readDibWithHeader(new StreamReader(new ByteArrayStream(dib)), 40, dib.length));
    }
}
