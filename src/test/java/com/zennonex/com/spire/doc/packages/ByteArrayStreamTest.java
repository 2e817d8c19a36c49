/*
 * Exercises ByteArrayStream as a seekable in-memory stream. It covers writing, seeking from the
 * start, the current position and the end, short reads and reads at the end, gaps that read as
 * zeros, and truncation. It also checks that a stream over a fixed buffer cannot grow and that a
 * closed stream refuses reads.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ByteArrayStreamTest {

    @Test
    void writesSeeksAndReadsBack() {
        ByteArrayStream s = new ByteArrayStream();
        // Writes the five bytes 1 to 5 from offset 1 of the source, which leaves the position at
        // 5.
        s.write(new byte[] {9, 1, 2, 3, 4, 5, 9}, 1, 5);
        assertEquals(5, s.getLength());
        assertEquals(5, s.getPosition());

        // Origin 0 is the start, 1 the current position and 2 the end. Here seek(1, 0) gives 1;
        // after reading two bytes, seek(1, 1) gives 3 + 1 = 4, and seek(-2, 2) gives 5 - 2 = 3.
        assertEquals(1, s.seek(1, 0));
        byte[] two = new byte[2];
        assertEquals(2, s.read(two, 0, 2));
        assertArrayEquals(new byte[] {2, 3}, two);
        assertEquals(4, s.seek(1, 1));
        assertEquals(5, s.readByte());
        // At the end, readByte returns -1.
        assertEquals(-1, s.readByte());
        assertEquals(3, s.seek(-2, 2));

        // overwrite in the middle, then read everything from the start; a short read stops at the end
        s.write(new byte[] {7, 8}, 0, 2);
        // The write at position 3 replaced bytes 4 and 5, so the content is 1, 2, 3, 7, 8 and the
        // length is still 5.
        s.setPosition(0);
        byte[] all = new byte[10];
        assertEquals(5, s.read(all, 0, 10));
        assertArrayEquals(new byte[] {1, 2, 3, 7, 8, 0, 0, 0, 0, 0}, all);
        // A negative absolute position throws FileIOException.
        assertThrows(FileIOException.class, () -> s.seek(-1, 0));
    }

    @Test
    void gapsAndCutTailsReadAsZeros() {
        ByteArrayStream s = new ByteArrayStream();
        s.write(new byte[] {1, 2, 3, 4}, 0, 4);
        // Seeking past the end does not by itself change the length. The write at 6 makes the
        // length 7 and leaves bytes 4 and 5 as zeros.
        s.seek(6, 0);
        s.write(new byte[] {6}, 0, 1);
        assertArrayEquals(new byte[] {1, 2, 3, 4, 0, 0, 6}, s.toByteArray());

        // a shortened stream that grows again must not show the bytes cut off
        s.setLength(2);
        // After cutting to 2, growing to 5 must give zeros at indexes 2 to 4 rather than the old
        // 3, 4 and 0.
        s.setLength(5);
        assertArrayEquals(new byte[] {1, 2, 0, 0, 0}, s.toByteArray());
    }

    @Test
    void fixedBufferStreamIsNotResizableAndClosedStreamRefuses() {
        // Wraps the array from index 1 with a count of 2, so the stream can hold only two bytes.
        ByteArrayStream fixed = new ByteArrayStream(new byte[4], 1, 2);
        fixed.write(new byte[] {5, 6}, 0, 2);
        // The third byte would need growth, which a wrapped buffer refuses.
        assertThrows(NotSupportedException.class, () -> fixed.write(new byte[] {7}, 0, 1));
        // toByteArray returns only the stream's two-byte window, not the whole backing array.
        assertArrayEquals(new byte[] {5, 6}, fixed.toByteArray());

        ByteArrayStream closed = new ByteArrayStream();
        closed.close();
        assertThrows(StreamClosedException.class, closed::readByte);
    }
}
