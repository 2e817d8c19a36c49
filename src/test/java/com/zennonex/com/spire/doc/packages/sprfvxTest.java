package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class sprfvxTest {

    @Test
    void aDefaultSetHasTheDefaultSizeAndIsInterned() {
        sprxey cache = new sprxey();
        sprfvx first = sprfvx.spr_____9918(new sprfvx(cache, null));

        assertEquals(20, first.spr____65()); // 10 pt in half-points
        // Interning an equal default set returns the instance already cached.
        assertSame(first, sprfvx.spr_____9918(new sprfvx(cache, null)));
    }
}
