/*
 * Checks that MirrorCharUtil swaps bracket pairs in both directions, leaves other characters
 * alone, and for every character it changes agrees with ICU's Unicode mirroring and maps the
 * result back.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.icu.lang.UCharacter;
import org.junit.jupiter.api.Test;

class MirrorCharUtilTest {

    @Test
    void mirrorSwapsBracketPairsBothWaysAndKeepsOtherCharacters() {
        assertEquals(')', MirrorCharUtil.mirror('('));
        assertEquals('(', MirrorCharUtil.mirror(')'));
        assertEquals('\u00BB', MirrorCharUtil.mirror('\u00AB'));
        assertEquals('\u00AB', MirrorCharUtil.mirror('\u00BB'));
        assertEquals('a', MirrorCharUtil.mirror('a'));
        assertEquals('+', MirrorCharUtil.mirror('+'));
    }

    @Test
    void everyMirroredPairIsTheUnicodeBidiMirroringGlyph() {
        // The bound is below 0xFFFF because a char counter wraps to 0 after it, so an inclusive
        // bound would never end; U+FFFF itself is skipped.
        for (char c = 0; c < 0xFFFF; c++) {
            char m = MirrorCharUtil.mirror(c);
            if (m != c) {
                // Only characters that mirror changes are checked, each against ICU and for a
                // round trip.
                assertEquals(UCharacter.getMirror(c), m, "mirror of U+" + Integer.toHexString(c));
                assertEquals(c, MirrorCharUtil.mirror(m), "round trip of U+" + Integer.toHexString(c));
            }
        }
    }
}
