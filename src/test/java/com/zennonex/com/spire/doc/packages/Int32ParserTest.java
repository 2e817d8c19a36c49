/*
 * Tests Int32Parser's parseInt, parseWithFlags and try variants across signs, white space,
 * parentheses, thousands separators, trailing signs, decimal points and hex. The error cases map
 * to distinct exceptions: OverflowException for values outside int or with a nonzero fraction,
 * FontException for malformed text, ArgumentNullException for null and ArgumentException for flag
 * values the parser refuses. The format locale is set to Locale.ROOT before the class runs and
 * restored after it. Every failing try call must return false and write 0 into its one-slot result
 * array.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class Int32ParserTest {

    /**
     * The FORMAT locale in force before the class ran, put back by restore so later test classes
     * see it unchanged.
     */
    private static Locale saved;

    @BeforeAll
    static void invariantSymbols() {
        saved = Locale.getDefault(Locale.Category.FORMAT);
        // The tests below expect ',' as the group separator and '.' as the decimal point under
        // this locale, whatever the machine's own settings are.
        Locale.setDefault(Locale.Category.FORMAT, Locale.ROOT);
    }

    @AfterAll
    static void restore() {
        Locale.setDefault(Locale.Category.FORMAT, saved);
    }

    @Test
    void parsesSignedAndSpacedNumbers() {
        assertEquals(-42, Int32Parser.parseInt("  -42 \t"));
        assertEquals(7, Int32Parser.parseInt("+7"));
        assertEquals(Integer.MAX_VALUE, Int32Parser.parseInt("2147483647"));
        assertEquals(Integer.MIN_VALUE, Int32Parser.parseInt("-2147483648"));
        // AllowLeadingWhite | AllowTrailingWhite | AllowParentheses, AllowThousands, AllowTrailingSign, AllowDecimalPoint
        assertEquals(-12, Int32Parser.parseWithFlags(" (12) ", 1 | 2 | 16));
        assertEquals(1234567, Int32Parser.parseWithFlags("1,234,567", 64));
        assertEquals(-12, Int32Parser.parseWithFlags("12-", 8));
        // "3.00" is accepted as 3 because each digit after the point is zero; "1.5" with the same
        // flag overflows instead.
        assertEquals(3, Int32Parser.parseWithFlags("3.00", 32));
    }

    @Test
    void parsesHex() {
        assertEquals(31, Int32Parser.parseWithFlags("1F", 512));
        assertEquals(255, Int32Parser.parseWithFlags(" ff ", 512 | 1 | 2));
        // Hex text is read as a 32-bit pattern, so eight F digits give -1 rather than an overflow;
        // a ninth digit does overflow.
        assertEquals(-1, Int32Parser.parseWithFlags("FFFFFFFF", 512));
        assertThrows(OverflowException.class, () -> Int32Parser.parseWithFlags("1FFFFFFFF", 512));
        int[] result = {5};
        // The result slot starts at 5, so the 0 checked next proves the failed try wrote it.
        assertFalse(Int32Parser.tryParseWithOptions("1FFFFFFFF", 512, null, result));
        assertEquals(0, result[0]);
        assertTrue(Int32Parser.tryParseWithOptions("7fffffff", 512, null, result));
        assertEquals(Integer.MAX_VALUE, result[0]);
    }

    @Test
    void refusesBadInput() {
        assertThrows(OverflowException.class, () -> Int32Parser.parseInt("2147483648"));
        assertThrows(OverflowException.class, () -> Int32Parser.parseInt("-2147483649"));
        assertThrows(OverflowException.class, () -> Int32Parser.parseWithFlags("1.5", 32));
        assertThrows(FontException.class, () -> Int32Parser.parseInt("12x"));
        // White space with no digit at all is a format error.
        assertThrows(FontException.class, () -> Int32Parser.parseInt("   "));
        assertThrows(FontException.class, () -> Int32Parser.parseInt("- 1"));
        // null is refused as an argument before any parsing starts.
        assertThrows(ArgumentNullException.class, () -> Int32Parser.parseInt(null));
        // hex may be combined only with the white space flags; 1024 is no flag
        assertThrows(ArgumentException.class, () -> Int32Parser.parseWithFlags("1", 512 | 4));
        assertThrows(ArgumentException.class, () -> Int32Parser.parseWithFlags("1", 1024));
        int[] result = {5};
        assertFalse(Int32Parser.tryParseInt("x1", result));
        assertEquals(0, result[0]);
    }

    @Test
    void refusesTrailingCharactersWithStyles() {
        // AllowLeadingWhite | AllowTrailingWhite | AllowLeadingSign, as Converter passes
        assertThrows(FontException.class, () -> Int32Parser.parseWithFlags("12x", 7));
        assertThrows(FontException.class, () -> Int32Parser.parseWithFlags(" 12 x", 7));
        assertThrows(FontException.class, () -> Int32Parser.parseWithFlags("(12)x", 16));
        int[] result = {5};
        assertFalse(Int32Parser.tryParseWithOptions("12abc", 7, null, result));
        assertEquals(0, result[0]);
        assertEquals(-12, Int32Parser.parseWithFlags(" (12) ", 1 | 2 | 16));
        assertEquals(12, Int32Parser.parseWithFlags(" 12 ", 7));
    }

    @Test
    void refusesInputThatEndsOrSpacesAfterASign() {
        // white space after a minus sign is a format error, not a missing error
        assertThrows(FontException.class, () -> Int32Parser.parseWithFlags("- 1", 7));
        // AllowLeadingSign alone, AllowParentheses alone: the input ends after the sign
        assertThrows(FontException.class, () -> Int32Parser.parseWithFlags("-", 4));
        assertThrows(FontException.class, () -> Int32Parser.parseWithFlags("(", 16));
        int[] result = {5};
        assertFalse(Int32Parser.tryParseWithOptions("-", 4, null, result));
        assertFalse(Int32Parser.tryParseWithOptions("(", 16, null, result));
        // After two failed tries in a row, the slot must still hold 0.
        assertEquals(0, result[0]);
    }
}
