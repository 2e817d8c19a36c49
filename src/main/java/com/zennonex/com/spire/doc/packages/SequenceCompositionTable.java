package com.zennonex.com.spire.doc.packages;

import java.text.Normalizer;

/**
 * Canonical compositions of char sequences, those of Unicode normalization form C.
 */
public class SequenceCompositionTable {
    private static final char MISSING = '\uffff';

    SequenceCompositionTable() {
    }

    /**
     * The char the sequence composes to, or '\uffff' if it composes to no single char.
     */
    public int get(String source) {
        String composed = Normalizer.normalize(source, Normalizer.Form.NFC);
        return composed.length() == 1 ? composed.charAt(0) : MISSING;
    }

    /** Whether a result of {@link #get} means no composition. */
    public static boolean isMissing(char c) {
        return c == MISSING;
    }
}
