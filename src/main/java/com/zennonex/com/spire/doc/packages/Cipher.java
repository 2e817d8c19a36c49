package com.zennonex.com.spire.doc.packages;

/**
 * A message digest engine: bytes go in with update, the hash comes out with doFinal.
 * The block size of a digest used as a generator is its digest size.
 */
public interface Cipher {

    String getAlgorithmName();

    /** The size of the hash in bytes. */
    int getDigestSize();

    void update(byte input);

    void update(byte[] input, int offset, int length);

    /** Writes the hash to {@code output} at {@code offset}, resets the engine; returns the hash size. */
    int doFinal(byte[] output, int offset);

    void reset();

    /**
     * Same as update(byte); the call goes to the same engine.
     */
    default void updateByte(byte input) {
        update(input);
    }

    default void blockUpdate(byte[] input, int offset, int length) {
        update(input, offset, length);
    }

    /**
     * A digest used as a generator takes blocks of its digest size, so this and getOutputSize both
     * give the digest size.
     */
    default int getBlockSize() {
        return getDigestSize();
    }

    /**
     * The output of a hash is always its full digest, however many bytes went in.
     */
    default int getOutputSize() {
        return getDigestSize();
    }

    /** A digest engine that hands on to a BouncyCastle digest. */
    static Cipher of(final org.bouncycastle.crypto.Digest digest) {
        // Each call goes unchanged to the BouncyCastle digest, whose doFinal also resets it.
        return new Cipher() {
            public String getAlgorithmName() {
                return digest.getAlgorithmName();
            }

            public int getDigestSize() {
                return digest.getDigestSize();
            }

            public void update(byte input) {
                digest.update(input);
            }

            public void update(byte[] input, int offset, int length) {
                digest.update(input, offset, length);
            }

            public int doFinal(byte[] output, int offset) {
                return digest.doFinal(output, offset);
            }

            public void reset() {
                digest.reset();
            }
        };
    }
}
