package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.zennonex.com.spire.pdf.primitives.PdfName;
import org.junit.jupiter.api.Test;

class PdfImage2Test {

    /**
     * Bytes are given as ints so values such as 0xBF need no casts; each is narrowed to a byte.
     */
    private static PdfStream image(int width, int height, int bits, String colorSpace, float[] decode, int... bytes) {
        PdfStream stream = new PdfStream();
        stream.setProperty("Width", new PdfNumber(width));
        stream.setProperty("Height", new PdfNumber(height));
        stream.setProperty("BitsPerComponent", new PdfNumber(bits));
        stream.setProperty("ColorSpace", new PdfName(colorSpace));
        if (decode != null) {
            stream.setProperty("Decode", new PdfArray(decode));
        }
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) bytes[i];
        }
        stream.setData(data, null, null);
        return stream;
    }

    /**
     * Collects ARGB pixels row by row, at index y * width + x.
     */
    private static int[] pixels(PdfStream stream) {
        NativeBitmap bitmap = new PdfImage2(stream, false).toBitmap();
        int[] argb = new int[bitmap.getWidth() * bitmap.getHeight()];
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                argb[y * bitmap.getWidth() + x] = bitmap.getPixel(x, y);
            }
        }
        return argb;
    }

    @Test
    void decodesRgbWithPerComponentDecode() {
        // green is inverted by its Decode pair [1 0]; red and blue keep [0 1]
        PdfStream rgb = image(2, 1, 8, "DeviceRGB", new float[] {0, 1, 1, 0, 0, 1},
                255, 255, 51, 0, 0, 0);
        // Pixel 1 is 255, 255, 51: green 255 inverts to 0, giving FF0033. Pixel 2 is all zero:
        // green inverts to 255, giving 00FF00. Alpha is FF.
        assertArrayEquals(new int[] {0xFFFF0033, 0xFF00FF00}, pixels(rgb));
    }

    @Test
    void decodesGray() {
        PdfStream gray = image(2, 2, 8, "DeviceGray", null, 0, 51, 255, 102);
        // The gray value goes to all three channels: 51 is 0x33 and 102 is 0x66.
        assertArrayEquals(new int[] {0xFF000000, 0xFF333333, 0xFFFFFFFF, 0xFF666666}, pixels(gray));
    }

    @Test
    void decodesOneBitRowsWithInvertingDecodeAndSkipsRowPadding() {
        // rows 101 and 010, each padded to a byte with 1 bits; Decode [1 0] makes 1 black
        PdfStream bits = image(3, 2, 1, "DeviceGray", new float[] {1, 0}, 0xBF, 0x5F);
        // Row 1 is 101, giving black, white, black. Row 2 is 010, giving white, black, white.
        assertArrayEquals(new int[] {0xFF000000, 0xFFFFFFFF, 0xFF000000, 0xFFFFFFFF, 0xFF000000, 0xFFFFFFFF},
                pixels(bits));
    }
}
