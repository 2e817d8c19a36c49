/*
 * Checks that a FlagEntry built with an empty custom name falls back to its tag's toString when
 * shown.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class FlagEntryTest {

    @Test
    void anEntryWithoutACustomNameIsShownByItsTag() {
        FlagEntry entry = new FlagEntry(FlagTag.IMAGEWIDTH, (short) 1, (short) 1, null, (short) 1, true, false, "");

        assertEquals(FlagTag.IMAGEWIDTH.toString(), entry.toString());
    }
}
