package com.zennonex.com.spire.doc.packages;

import java.util.Random;

/** Random numbers for names and values. */
public class RandomSource {

    /**
     * A plain java.util.Random, not SecureRandom.
     */
    private final Random random = new Random();

    public RandomSource() {
    }

    /** A random float from 0 (included) to 1 (excluded). */
    public float nextFloat() {
        return random.nextFloat();
    }

    /** A random int from min (included) to max (excluded). */
    public int nextInt(int min, int max) {
        // max must exceed min, and max - min must fit an int, or nextInt throws.
        return min + random.nextInt(max - min);
    }
}
