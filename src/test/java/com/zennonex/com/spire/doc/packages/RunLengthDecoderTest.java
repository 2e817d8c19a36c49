package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class RunLengthDecoderTest {

    @Test
    void expandsEscapeCodedRuns() throws Exception {
        // escape 0x1B; "1B 03 41" is three 0x41, "1B 00" a literal 0x1B, "1B FF 7E" 255 times 0x7E
        byte[] input = {0x1B, 0x10, 0x1B, 0x03, 0x41, 0x20, 0x1B, 0x00, 0x1B, (byte) 0xFF, 0x7E, 0x30};
        // 262 bytes: 0x10, three 0x41, 0x20, a literal 0x1B, 255 times 0x7E, and 0x30.
        byte[] expected = new byte[1 + 3 + 1 + 1 + 255 + 1];
        int i = 0;
        expected[i++] = 0x10;
        expected[i++] = 0x41;
        expected[i++] = 0x41;
        expected[i++] = 0x41;
        expected[i++] = 0x20;
        expected[i++] = 0x1B;
        for (int k = 0; k < 255; k++) {
            expected[i++] = 0x7E;
        }
        expected[i] = 0x30;
        assertArrayEquals(expected, RunLengthDecoder.encode(input));
    }

    @Test
    void dropsARunCutOffAfterItsCount() throws Exception {
        // The first byte names the escape, 0x00 here. 0x55 is copied, and the run "00 04" has no
        // value byte, so nothing more is written.
        assertArrayEquals(new byte[] {0x55}, RunLengthDecoder.encode(new byte[] {0x00, 0x55, 0x00, 0x04}));
    }
}
