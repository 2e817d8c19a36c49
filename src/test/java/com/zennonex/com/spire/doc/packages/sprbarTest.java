/*
 * spr___11495 must give the two colors' reds, then greens, then blues, each byte widened to 16
 * bits: 0x80 becomes 0x8080.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class sprbarTest {

    @Test
    void paletteIsStoredAsSixteenBitColorMap() {
        sprbar options = new sprbar(1);
        options.spr___9883(new sprdzr(new int[] {0xFFFF8000, 0xFF0000FF}, false));
        assertArrayEquals(new int[] {0xFFFF, 0, 0x8080, 0, 0, 0xFFFF}, options.spr___11495());
    }
}
