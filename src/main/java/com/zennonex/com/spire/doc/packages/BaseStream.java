package com.zennonex.com.spire.doc.packages;

/** A message authentication code computed over a stream of bytes. */
public interface BaseStream {

    /**
     * Sets up the MAC with the given parameters. Unsuitable parameters throw
     * IllegalArgumentException.
     */
    void initialize(CipherParams params) throws IllegalArgumentException;

    void processByte(byte input) throws IllegalStateException;

    /**
     * Adds length bytes of input starting at offset.
     */
    void processBytes(byte[] input, int offset, int length) throws StreamException, IllegalStateException;

    /** Writes the MAC to {@code output} at {@code offset}, resets; returns the MAC size. */
    int generateBlock(byte[] output, int offset) throws StreamException, IllegalStateException;

    String getAlgorithm();

    /** The size of the MAC in bytes. */
    int getBlockSize();

    /**
     * Discards the bytes processed so far.
     */
    void reset();
}
