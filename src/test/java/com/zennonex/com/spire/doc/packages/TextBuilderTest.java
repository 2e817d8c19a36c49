package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class TextBuilderTest {

    @Test
    void appendsInsertsRemovesAndReplaces() {
        TextBuilder b = new TextBuilder("one");
        b.appendChar(' ').append2("two").appendInt(3).appendCharRepeated('!', 2);
        assertEquals("one two3!!", b.toString());

        b.insert2(0, ">> ").insertChar(6, '_');
        assertEquals(">> one_ two3!!", b.toString());

        b.delete(6, 2).delete(b.length() - 2, 2);
        assertEquals(">> onetwo3", b.toString());

        b.replace("o", "OO");
        assertEquals(">> OOnetwOO3", b.toString());
        b.replaceInRange("OO", "", 0, 6);
        assertEquals(">> netwOO3", b.toString());
        b.replaceChar('O', 'o');
        assertEquals(">> netwoo3", b.toString());
        assertEquals("two", b.substring(5, 3));
    }

    @Test
    void growsPastItsCapacityAndKeepsTextAfterChanges() {
        TextBuilder b = new TextBuilder(2);
        StringBuilder expected = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            b.appendChar((char) ('a' + i % 26));
            expected.append((char) ('a' + i % 26));
        }
        assertEquals(expected.toString(), b.toString());
        b.setCharAt(0, 'Z');
        assertEquals('Z', b.charAt(0));
        assertEquals("Z" + expected.substring(1), b.toString());
        b.setLength(3);
        assertEquals("Zbc", b.toString());
    }

    @Test
    void refusesBadRanges() {
        TextBuilder b = new TextBuilder("abc");
        assertThrows(ArgumentOutOfRangeException.class, () -> b.insert2(4, "x"));
        assertThrows(ArgumentOutOfRangeException.class, () -> b.delete(2, 2));
        assertThrows(IndexOutOfRangeException.class, () -> b.charAt(3));
        assertThrows(ArgumentException.class, () -> b.replace("", "x"));
    }
}
