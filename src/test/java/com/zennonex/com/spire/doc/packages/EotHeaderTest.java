package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class EotHeaderTest {

    /**
     * A font-table entry (FFN, [MS-DOC] 2.9.75) for Arial with the alternate name Helv, worked out
     * by hand: cbFfnM1 61, ffid 0x26 (variable pitch, TrueType, swiss), wWeight 400, chs 0,
     * ixchSzAlt 6, the Arial PANOSE, a 24-byte font signature, then both names in UTF-16LE with
     * terminators. The first 8 signature bytes are 1, as write() puts them when no range is set.
     */
    private static byte[] arialEntry() {
        ByteBuffer b = ByteBuffer.allocate(62).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 61).put((byte) 0x26).putShort((short) 400).put((byte) 0).put((byte) 6);
        b.put(new byte[] {2, 11, 6, 4, 2, 2, 2, 2, 2, 4});
        b.put(new byte[] {1, 1, 1, 1, 1, 1, 1, 1});
        b.putInt(0x00000009).putInt(0).putInt(0x00000001).putInt(0);
        b.put("Arial\0Helv\0".getBytes(StandardCharsets.UTF_16LE));
        return b.array();
    }

    @Test
    void readsAndWritesAFontTableEntry() {
        byte[] data = arialEntry();
        EotHeader header = new EotHeader();
        header.read(new BinaryReader(new ByteArrayStream(data)));
        assertEquals("Arial", header.getFamilyName());
        assertEquals("Helv", header.getVersionName());
        assertEquals(400, header.getTotalSize());
        assertEquals(0, header.getCharset());
        assertEquals(61, header.computeDataLength());

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        header.write(new BinaryWriter(out));
        assertArrayEquals(data, out.toByteArray());
    }

    @Test
    void writesTheComputedUnicodeRanges() {
        EotHeader header = EotHeader.createDefault();
        header.write(new BinaryWriter(new ByteArrayOutputStream()));

        header = EotHeader.createDefault();
        header.markUnicodeRanges("\u0416");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        header.write(new BinaryWriter(out));
        byte[] signature = new byte[24];
        signature[1] = 2; // Cyrillic, bit 9
        assertArrayEquals(signature, java.util.Arrays.copyOfRange(out.toByteArray(), 16, 40));
    }
}
