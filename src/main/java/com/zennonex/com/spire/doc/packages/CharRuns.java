package com.zennonex.com.spire.doc.packages;

import java.util.Arrays;
import java.util.function.IntUnaryOperator;

/** Splits the chars U+0000..U+FFFF, in one pass, into runs that share the value of a char property. */
final class CharRuns {
    private CharRuns() {
    }

    /**
     * For each property value from 0 to valueCount - 1, the runs of chars that have it, as pairs of
     * first char and char count. Chars whose value is outside that span are in no table.
     */
    static int[][] byValue(IntUnaryOperator property, int valueCount) {
        // Each table starts with room for 64 ints (32 runs) and doubles when full.
        int[][] pairs = new int[valueCount][64];
        int[] sizes = new int[valueCount];
        int c = 0;
        while (c <= 0xFFFF) {
            int value = property.applyAsInt(c);
            int first = c;
            // This loop always advances c at least once, so the outer loop ends after U+FFFF.
            while (c <= 0xFFFF && property.applyAsInt(c) == value) {
                c++;
            }
            // c has already moved past the run, so skipping here drops the whole run.
            if (value < 0 || value >= valueCount) {
                continue;
            }
            if (sizes[value] == pairs[value].length) {
                pairs[value] = Arrays.copyOf(pairs[value], sizes[value] * 2);
            }
            pairs[value][sizes[value]++] = first;
            pairs[value][sizes[value]++] = c - first;
        }
        for (int v = 0; v < valueCount; v++) {
            // Trims each table to its used size, leaving an empty array for a value that no char
            // has.
            pairs[v] = Arrays.copyOf(pairs[v], sizes[v]);
        }
        return pairs;
    }
}
