package com.zennonex.com.spire.doc.packages;

import java.text.Normalizer;

/**
 * Canonical compositions of one or two chars, keyed by the first char in the high 16 bits and the
 * second in the low 16 bits ('\uffff' as first char for a single char). The compositions are those
 * of Unicode normalization form C.
 */
public class CompositionTable {
    private static final char MISSING = '\uffff';

    CompositionTable() {
    }

    /**
     * The char the key composes to, or '\uffff' if it composes to no single char.
     */
    public int get(int key) {
        // E.g. key 0x00650301 splits into 'e' and combining acute, which compose to U+00E9.
        char first = (char) (key >>> 16);
        char second = (char) key;
        String source = first == MISSING ? String.valueOf(second) : new String(new char[] {first, second});
        String composed = Normalizer.normalize(source, Normalizer.Form.NFC);
        return composed.length() == 1 ? composed.charAt(0) : MISSING;
    }

    /** Whether a result of {@link #get} means no composition. */
    public static boolean isMissing(char c) {
        return c == MISSING;
    }
}
