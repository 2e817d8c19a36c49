/*
 * Checks that CodePageTables.mapCodePage gives the listed code page for each font charset, and the
 * caller's default for a charset it does not list.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CodePageTablesTest {

    @Test
    void mapsFontCharsetsToCodePagesAsTheRtfCharsetTableGivesThem() {
        // Each row pairs a font charset with its code page, for example 128 with 932.
        int[][] table = {
            {0, 1252}, {77, 10000}, {128, 932}, {129, 949}, {130, 1361}, {134, 936},
            {136, 950}, {161, 1253}, {162, 1254}, {163, 1258}, {177, 1255}, {178, 1256},
            {186, 1257}, {204, 1251}, {222, 874}, {238, 1250},
        };
        for (int[] row : table) {
            // The second argument, -1, is the value returned for an unlisted charset, as charset 3
            // shows below.
            assertEquals(row[1], CodePageTables.mapCodePage(row[0], -1), "charset " + row[0]);
        }
        // a charset the table lacks gives the caller's default
        assertEquals(-1, CodePageTables.mapCodePage(3, -1));
    }
}
