package com.zennonex.com.spire.doc.packages;

import java.security.SecureRandom;

/**
 * A source of random bytes and numbers that takes extra seed material.
 * Subclasses may produce the bytes another way by overriding the seed and byte methods.
 */
public class RandomGenerator {

    /**
     * One SecureRandom per instance. Its setSeed adds to the existing seed rather than replacing
     * it.
     */
    private final SecureRandom random = new SecureRandom();

    public RandomGenerator() {
    }

    /** Adds the value to the seed material. */
    public void writeLong(long value) {
        random.setSeed(value);
    }

    /** Adds the bytes to the seed material. */
    public void writeBytes(byte[] data) {
        random.setSeed(data);
    }

    /** Fills the array with random bytes. */
    public void transform(byte[] data) {
        transformRange(data, 0, data.length);
    }

    /** Fills length bytes of the array from offset with random bytes. */
    public void transformRange(byte[] data, int offset, int length) {
        // A negative length throws NegativeArraySizeException. A range past the end of data throws
        // from arraycopy after the bytes are drawn.
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        System.arraycopy(bytes, 0, data, offset, length);
    }

    /** A random int from 0 (included) to bound (excluded). */
    public int nextInt(int bound) {
        // bound must be positive, or IllegalArgumentException is thrown.
        return random.nextInt(bound);
    }

    /** A random number from 0 (included) to 1 (excluded). */
    public double nextValue() {
        return random.nextDouble();
    }
}
