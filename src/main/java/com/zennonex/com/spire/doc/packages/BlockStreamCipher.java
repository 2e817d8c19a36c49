package com.zennonex.com.spire.doc.packages;

/** A mode that turns a block cipher into a cipher of single bytes. */
public abstract class BlockStreamCipher {

    private final BlockCipherEngine cipher;

    protected BlockStreamCipher(BlockCipherEngine cipher) {
        this.cipher = cipher;
    }

    public abstract void init(boolean forEncryption, CipherParams params) throws IllegalArgumentException;

    public abstract String getAlgorithmName();

    public abstract int getBlockSize();

    /** Transforms one block of the mode; returns its size. */
    public abstract int processBytes(byte[] input, int inOff, byte[] output, int outOff)
            throws StreamException, IllegalStateException;

    public abstract byte processByte(byte input) throws StreamException, IllegalStateException;

    public abstract void reset();

    /** Transforms length bytes of input from inOff into output at outOff, byte by byte. */
    public int processRange(byte[] input, int inOff, int length, byte[] output, int outOff)
            throws StreamException {
        // Both bounds are checked before any byte is transformed, so a short buffer leaves the
        // mode's state untouched.
        if (inOff + length > input.length) {
            throw new StreamException("input buffer too small");
        }
        if (outOff + length > output.length) {
            throw new StreamException("output buffer too short");
        }
        // Each byte is read before its output is written, so input and output may be the same
        // array at the same offset. The mode's state advances by exactly length bytes.
        for (int i = 0; i < length; i++) {
            output[outOff + i] = processByte(input[inOff + i]);
        }
        return length;
    }
}
