package com.zennonex.com.spire.doc.packages;

/**
 * Turns a bitmap into one bit per pixel: rows of bytes, most significant bit first, each row
 * padded to a whole byte; a bit is 1 for a pixel whose luma (0.299 R + 0.587 G + 0.114 B) is at
 * least half.
 */
public class BilevelConverter {

    public byte[] convert(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Example: width 10 gives 2 bytes per row, and the last 6 bits of each row stay 0.
        int rowBytes = (width + 7) / 8;
        byte[] bits = new byte[rowBytes * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int argb = bitmap.getPixel(x, y);
                // The weights sum to 1000, so white gives 255 and the division truncates. Alpha is
                // ignored.
                int luma = ((argb >> 16 & 0xFF) * 299 + (argb >> 8 & 0xFF) * 587 + (argb & 0xFF) * 114) / 1000;
                // The threshold is inclusive: grey (128, 128, 128) gives luma 128 and sets the
                // bit.
                if (luma >= 128) {
                    // Example: x = 10 sets mask 0x20 in byte 1 of the row. A width or height of 0
                    // gives an empty array.
                    bits[y * rowBytes + (x >> 3)] |= (byte) (0x80 >> (x & 7));
                }
            }
        }
        return bits;
    }
}
