package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;
import org.junit.jupiter.api.Test;

class sprvasTest {

    @Test
    void turnsBgrPixelsIntoGrayAndAlphaRowByRow() {
        // two rows of two BGR pixels, source rows 8 bytes apart (2 bytes of padding)
        byte[] source = {
                0, 0, (byte) 255, 0, (byte) 255, 0, 9, 9,
                (byte) 255, 0, 0, 10, 20, 30, 9, 9};
        sprvas converter = new sprvas(2, 2, 8, null, new Rectangle(0, 0, 2, 2), null, 0);
        byte[] result = new byte[10];
        // The destination stride of 5 puts row 0 at bytes 1 to 4 and row 1 at bytes 6 to 9; bytes
        // 0 and 5 must stay 0.
        converter.convert(source, 0, 8, 2, 2, result, 1, 5);

        // Rec. 709 luma 0.2126 R + 0.7152 G + 0.0722 B, truncated: red 54, green 182, blue 18, (B 10, G 20, R 30) 21.404
        byte[] expected = {0, 54, (byte) 255, (byte) 182, (byte) 255, 0, 18, (byte) 255, 21, (byte) 255};
        assertArrayEquals(expected, result);
    }
}
