/*
 * Checks that the default code page's range methods honour both offsets. decodeRange and
 * encodeRangeTo read count items starting at the source offset, write them starting at the
 * destination offset, and return how many items they converted.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CodePageTest {

    @Test
    void rangeMethodsReadCountItemsFromTheSourceOffset() {
        CodePage cp = CodePage.getDefaultInstance();
        char[] chars = new char[2];
        // Source offset 2 and count 2 pick 'a','b' out of x y a b z, so the leading x, y and the
        // trailing z must be skipped.
        assertEquals(2, cp.decodeRange(new byte[] {'x', 'y', 'a', 'b', 'z'}, 2, 2, chars, 0, chars.length));
        assertEquals("ab", new String(chars));
        byte[] bytes = new byte[2];
        assertEquals(2, cp.encodeRangeTo("xyabz".toCharArray(), 2, 2, bytes, 0, bytes.length));
        assertArrayEquals(new byte[] {'a', 'b'}, bytes);
    }

    @Test
    void rangeMethodsWriteFromTheDestinationOffset() {
        CodePage cp = CodePage.getDefaultInstance();
        char[] chars = new char[3];
        // Destination offset 1 leaves chars[0] at its default '\0', so the result reads as a NUL
        // followed by ab.
        assertEquals(2, cp.decodeRange(new byte[] {'a', 'b'}, 0, 2, chars, 1, 2));
        assertEquals("\0ab", new String(chars));
        byte[] bytes = new byte[3];
        assertEquals(2, cp.encodeRangeTo("ab".toCharArray(), 0, 2, bytes, 1, 2));
        assertArrayEquals(new byte[] {0, 'a', 'b'}, bytes);
    }
}
