/*
 * Checks StringHelper's splitting, trimming, padding and searching helpers, including empty-entry
 * removal combined with a limit, which characters count as whitespace, and the argument checks
 * that throw.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class StringHelperTest {

    private static final char[] COMMA = {','};

    @Test
    void splits() {
        assertArrayEquals(new String[] {"a", "b", "", "c"}, StringHelper.splitOnChars("a,b,,c", ','));
        // Mode 1 drops empty entries; mode 0 keeps them, and the last piece of a limited split
        // holds the rest of the string.
        assertArrayEquals(new String[] {"a", "b", "c"}, StringHelper.splitCharsMode("a,b,,c", COMMA, Integer.MAX_VALUE, 1));
        assertArrayEquals(new String[] {"a", "b,c"}, StringHelper.splitCharsMode("a,b,c", COMMA, 2, 0));
        // empty entries do not count toward the limit when they are removed
        assertArrayEquals(new String[] {"a", "b", "c"}, StringHelper.splitCharsMode("a,,,b,c", COMMA, 3, 1));
        // The two leading empty entries are dropped before counting, so a is the first piece.
        assertArrayEquals(new String[] {"a", "b,c"}, StringHelper.splitCharsMode(",,a,b,c", COMMA, 2, 1));
        assertArrayEquals(new String[0], StringHelper.splitCharsMode(",,", COMMA, Integer.MAX_VALUE, 1));
        assertArrayEquals(new String[] {"x", "", "y"}, StringHelper.splitOnChar("x;;y", ';'));
        // A mode of 5 is rejected.
        assertThrows(ArgumentException.class, () -> StringHelper.splitCharsMode("a", COMMA, 2, 5));
    }

    @Test
    void trims() {
        // Tab, no-break space, ideographic space, CR and LF all count as whitespace.
        assertEquals("a b", StringHelper.trim(" \t\u00a0a b\u3000\r\n"));
        assertEquals("", StringHelper.trim("   "));
        assertEquals("a b \n", StringHelper.trimStart("\u2003 a b \n"));
        // Any of the listed characters is stripped from each end: xxbyx loses xx at the start and
        // yx at the end.
        assertEquals("b", StringHelper.trimChars("xxbyx", 'x', 'y'));
        assertEquals("bxx", StringHelper.trimStartChars("xxbxx", 'x'));
        assertEquals("xxb", StringHelper.trimEndChars("xxbxx", 'x'));
        assertEquals("", StringHelper.trimChars("xyx", 'x', 'y'));
    }

    @Test
    void pads() {
        assertEquals("  7", StringHelper.padStartSpaces("7", 3));
        assertEquals("7..", StringHelper.padEnd("7", 3, '.'));
        // A width below the string's length returns the string unchanged.
        assertEquals("long", StringHelper.padStart("long", 2, '0'));
        assertThrows(ArgumentOutOfRangeException.class, () -> StringHelper.padEnd("x", -1, ' '));
    }

    @Test
    void finds() {
        assertEquals(2, StringHelper.indexOfChar("abcabc", 'c'));
        assertEquals(5, StringHelper.indexOfCharFrom("abcabc", 'c', 3));
        // A start equal to the length finds nothing, while a start one past the length throws.
        assertEquals(-1, StringHelper.indexOfCharFrom("abc", 'a', 3));
        assertEquals(1, StringHelper.indexOfAnyChars("xbyb", new char[] {'y', 'b'}));
        assertEquals(3, StringHelper.lastIndexOfAny("xbyb", new char[] {'y', 'b'}));
        assertEquals(-1, StringHelper.indexOfAnyChars("xxx", new char[] {'y'}));
        assertThrows(ArgumentOutOfRangeException.class, () -> StringHelper.indexOfCharFrom("abc", 'a', 4));
    }

    @Test
    void splitsOnWhitespaceWhenNoSeparatorIsGiven() {
        // Each whitespace character splits on its own, so the tab and newline together leave one
        // empty entry.
        assertArrayEquals(new String[] {"a", "b", "", "c"}, StringHelper.splitWhitespace("a b\t\nc"));
        // A null separator set means whitespace, including the ideographic space.
        assertArrayEquals(new String[] {"a", "b"}, StringHelper.splitCharsMode(" a\u3000 b ", null, Integer.MAX_VALUE, 1));
        assertArrayEquals(new String[] {"x", "y"}, StringHelper.splitByStrings("x y", null, Integer.MAX_VALUE, 0));
        assertArrayEquals(new String[] {"xy"}, StringHelper.splitWhitespace("xy"));
    }
}
