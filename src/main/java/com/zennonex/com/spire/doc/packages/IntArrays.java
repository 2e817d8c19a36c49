package com.zennonex.com.spire.doc.packages;

import java.util.Arrays;

/** Helpers over int and byte arrays. */
public final class IntArrays {

    private IntArrays() {
    }

    public static void sort(int[] values) {
        Arrays.sort(values);
    }

    /** The length of the array along the given dimension; a plain array has only dimension 0. */
    public static int getLength(int[] values, int dimension) {
        // A plain array has only dimension 0; any other dimension throws.
        if (dimension != 0) {
            throw new IndexOutOfBoundsException("dimension");
        }
        return values.length;
    }

    /** Reverses the array in place. */
    public static void reverse(byte[] values) {
        // Swaps from both ends until they meet. An empty or one-element array is unchanged, and
        // with an odd length the middle element stays.
        for (int i = 0, j = values.length - 1; i < j; i++, j--) {
            byte t = values[i];
            values[i] = values[j];
            values[j] = t;
        }
    }
}
