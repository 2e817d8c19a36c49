/*
 * Reads a one-byte colour index through ColorIndex and converts it to an RgbColor. Indexes 1 to 16
 * are checked against the table, index 0 must come back as the automatic colour, and writing must
 * give back the byte that was read.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;

import org.junit.jupiter.api.Test;

class ColorIndexTest {

    /** The Ico table of [MS-DOC] 2.9.119: RGB of indexes 1 to 16. */
    private static final int[] ICO = {
        0x000000, 0x0000FF, 0x00FFFF, 0x00FF00, 0xFF00FF, 0xFF0000, 0xFFFF00, 0xFFFFFF,
        0x000080, 0x008080, 0x008000, 0x800080, 0x800000, 0x808000, 0x808080, 0xC0C0C0
    };

    /**
     * The stream holds only the index byte, so read consumes exactly that byte before toFlags
     * turns it into a colour.
     */
    private static RgbColor colorOf(int code) {
        ColorIndex index = new ColorIndex();
        index.read(new BinaryReader(new ByteArrayStream(new byte[] {(byte) code})));
        return index.toFlags();
    }

    @Test
    void mapsEachIndexToItsRgbValue() {
        for (int code = 1; code <= 16; code++) {
            RgbColor c = colorOf(code);
            // Masks each signed component byte and packs them as 0xRRGGBB; for example, index 2
            // must give 0x0000FF.
            int rgb = (c.getRed() & 0xFF) << 16 | (c.getGreen() & 0xFF) << 8 | (c.getBlue() & 0xFF);
            assertEquals(ICO[code - 1], rgb, "ico " + code);
            // A table colour has an auto byte of 0.
            assertEquals(0, c.getAuto(), "ico " + code);
        }
        RgbColor auto = colorOf(0);
        // Index 0 sets the auto byte to 0xFF, and its RGB parts are not checked.
        assertEquals((byte) 0xFF, auto.getAuto());
    }

    @Test
    void writesTheByteRead() {
        ColorIndex index = new ColorIndex();
        // 13 is one sample index; write must emit the same single byte.
        index.read(new BinaryReader(new ByteArrayStream(new byte[] {13})));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        index.write(new BinaryWriter(out));
        assertArrayEquals(new byte[] {13}, out.toByteArray());
    }
}
