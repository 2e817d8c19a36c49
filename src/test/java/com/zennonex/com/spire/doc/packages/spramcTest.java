/*
 * Checks spramc's int and long byte conversions against java.nio.ByteBuffer, which serves as the
 * reference for both byte orders. The pack helpers build the expected bytes. Each test compares
 * packing of whole arrays and of single values, then unpacks full arrays back and reads part of an
 * array from an offset.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.jupiter.api.Test;

class spramcTest {

    /**
     * Writes each value in turn at 4 bytes apiece, so the three test ints give 12 bytes in the
     * chosen order.
     */
    private static byte[] pack(ByteOrder order, int... values) {
        ByteBuffer b = ByteBuffer.allocate(4 * values.length).order(order);
        for (int v : values) {
            b.putInt(v);
        }
        return b.array();
    }

    private static byte[] pack(ByteOrder order, long... values) {
        ByteBuffer b = ByteBuffer.allocate(8 * values.length).order(order);
        for (long v : values) {
            b.putLong(v);
        }
        return b.array();
    }

    @Test
    void packsAndUnpacksIntsBothEndiannesses() {
        // Includes a negative value and one with the top bit set, so sign bits must survive both
        // packing and unpacking.
        int[] ints = {0x01020304, -2, 0x80FF7F00};
        assertArrayEquals(pack(ByteOrder.BIG_ENDIAN, ints), spramc.spr___8711(ints));
        assertArrayEquals(pack(ByteOrder.LITTLE_ENDIAN, ints), spramc.spr___8689(ints));
        assertArrayEquals(pack(ByteOrder.BIG_ENDIAN, -2), spramc.spr___8721(-2));
        assertArrayEquals(pack(ByteOrder.LITTLE_ENDIAN, -2), spramc.spr___8696(-2));

        int[] big = new int[3];
        int[] little = new int[3];
        spramc.spr___8681(pack(ByteOrder.BIG_ENDIAN, ints), 0, big);
        spramc.spr___8802(pack(ByteOrder.LITTLE_ENDIAN, ints), 0, little);
        assertArrayEquals(ints, big);
        assertArrayEquals(ints, little);

        int[] part = new int[4];
        // Starts 4 bytes into the source, skipping the first int, and fills two slots from index
        // 1, which is why slots 0 and 3 stay zero.
        spramc.spr___8556(pack(ByteOrder.LITTLE_ENDIAN, ints), 4, part, 1, 2);
        assertArrayEquals(new int[] {0, -2, 0x80FF7F00, 0}, part);
    }

    @Test
    void packsAndUnpacksLongsBothEndiannesses() {
        long[] longs = {0x0102030405060708L, -3L, 0x8000_0000_FFFF_0001L};
        assertArrayEquals(pack(ByteOrder.BIG_ENDIAN, longs), spramc.spr___8640(longs));
        assertArrayEquals(pack(ByteOrder.LITTLE_ENDIAN, longs), spramc.spr___8642(longs));
        assertArrayEquals(pack(ByteOrder.BIG_ENDIAN, -3L), spramc.spr___8618(-3L));
        assertArrayEquals(pack(ByteOrder.LITTLE_ENDIAN, -3L), spramc.spr___8583(-3L));

        long[] big = new long[3];
        long[] little = new long[3];
        spramc.spr___8710(pack(ByteOrder.BIG_ENDIAN, longs), 0, big);
        spramc.spr___8579(pack(ByteOrder.LITTLE_ENDIAN, longs), 0, little);
        assertArrayEquals(longs, big);
        assertArrayEquals(longs, little);
        // Offset 16 is the first byte of the third long, since each long takes 8 bytes.
        assertEquals(longs[2], spramc.spr___8779(pack(ByteOrder.BIG_ENDIAN, longs), 16));
        assertEquals(longs[2], spramc.spr___8664(pack(ByteOrder.LITTLE_ENDIAN, longs), 16));
    }
}
