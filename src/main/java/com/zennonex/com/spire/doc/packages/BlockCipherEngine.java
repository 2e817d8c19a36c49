package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.crypto.BlockCipher;

/** A block cipher that transforms one block at a time. */
public interface BlockCipherEngine {

    /**
     * The library cipher needs this call before any block is processed.
     */
    void init(boolean forEncryption, org.bouncycastle.crypto.CipherParameters params) throws IllegalArgumentException;

    String getAlgorithmName();

    int getBlockSize();

    /** Transforms the block at input/inOff into output/outOff; returns the block size. */
    int processBytes(byte[] input, int inOff, byte[] output, int outOff);

    void reset();

    /** A block cipher that hands on to a library block cipher. */
    static BlockCipherEngine of(final BlockCipher cipher) {
        // Each method hands straight on to the library cipher. processBytes maps to processBlock,
        // so input and output must each hold a whole block from their offsets.
        return new BlockCipherEngine() {
            public void init(boolean forEncryption, org.bouncycastle.crypto.CipherParameters params) {
                cipher.init(forEncryption, params);
            }

            public String getAlgorithmName() {
                return cipher.getAlgorithmName();
            }

            public int getBlockSize() {
                return cipher.getBlockSize();
            }

            public int processBytes(byte[] input, int inOff, byte[] output, int outOff) {
                return cipher.processBlock(input, inOff, output, outOff);
            }

            public void reset() {
                cipher.reset();
            }
        };
    }
}
