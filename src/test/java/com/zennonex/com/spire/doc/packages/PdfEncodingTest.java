/*
 * Checks that PdfEncoding.unescape turns the two-character escapes \n and \r into a line feed and
 * a carriage return and keeps the letters around them.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zennonex.com.spire.pdf.primitives.PdfName;

import org.junit.jupiter.api.Test;

class PdfEncodingTest {

    @Test
    void unescapeTurnsBackslashNAndRIntoLineBreaks() {
        PdfEncoding encoding = new PdfEncoding("TrueType", null, new PdfName("WinAnsiEncoding"), "Arial");
        assertEquals("a\nb\rc", encoding.unescape("a\\nb\\rc"));
    }
}
