/*
 * Uses reflection to replace each pattern in the encoder's private static codeWords table with its
 * own symbol value in angle brackets. It then encodes "AB" with an encoder whose code mode is
 * forced to EXTENDED_LOOKUP, so the output reads as a sequence of symbol values. The test checks
 * the last four: the two data symbols, the check symbol and the stop symbol.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

class Code128EncoderTest {

    @Test
    void appendsTheWeightedCheckSymbolOutsideTheLookupModes() throws Exception {
        Field field = Code128Encoder.class.getDeclaredField("codeWords");
        field.setAccessible(true);
        // field.get(null) works because the field is static. The array is shared by every encoder,
        // so editing it affects them all until it is restored.
        String[] words = (String[]) field.get(null);
        String[] saved = words.clone();
        // stand-in patterns that name each symbol value, so the symbol sequence shows in the output
        for (int i = 0; i < words.length; i++) {
            words[i] = "<" + i + ">";
        }
        try {
            Code128Encoder encoder = new Code128Encoder(new EncoderBuilder("AB", null, null, 10, 0, 1)) {
                @Override
                public CodeMode getCodeMode() {
                    return CodeMode.EXTENDED_LOOKUP;
                }
            };
            // start B 104, FNC1 102, 'A' 33, 'B' 34: (104 + 102 + 2 * 33 + 3 * 34) % 103 = 65, then stop 106
            String bars = encoder.encode("AB");
            assertTrue(bars.endsWith("<33><34><65><106>"), bars);
        } finally {
            // The saved patterns are copied back into the same array object, so the shared table
            // is restored even when the assertion fails.
            System.arraycopy(saved, 0, words, 0, words.length);
        }
    }
}
