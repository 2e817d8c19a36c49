package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

class Code128EncoderTest {

    /** Encodes the text with stand-in patterns that name each symbol value, so the symbol sequence shows. */
    private static String symbols(String text) throws Exception {
        Field field = Code128Encoder.class.getDeclaredField("codeWords");
        field.setAccessible(true);
        String[] words = (String[]) field.get(null);
        String[] saved = words.clone();
        for (int i = 0; i < words.length; i++) {
            words[i] = "<" + i + ">";
        }
        try {
            Code128Encoder encoder = new Code128Encoder(new EncoderBuilder(text, null, null, 10, 0, 1)) {
                @Override
                public CodeMode getCodeMode() {
                    return CodeMode.EXTENDED_LOOKUP;
                }
            };
            return encoder.encode(text);
        } finally {
            System.arraycopy(saved, 0, words, 0, words.length);
        }
    }

    @Test
    void appendsTheWeightedCheckSymbolOutsideTheLookupModes() throws Exception {
        // start B 104, FNC1 102, 'A' 33, 'B' 34: (104 + 102 + 2 * 33 + 3 * 34) % 103 = 65, then stop 106
        String bars = symbols("AB");
        assertTrue(bars.endsWith("<33><34><65><106>"), bars);
    }

    @Test
    void encodesALowercaseFAsTheLetter() throws Exception {
        // start B 104, FNC1 102, then 'f' 70 and 'a' 65 in code set B
        String bars = symbols("fa");
        assertTrue(bars.startsWith("<104><102><70><65>"), bars);
    }
}
