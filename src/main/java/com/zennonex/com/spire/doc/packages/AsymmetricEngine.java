package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;

/** A public key engine that transforms one block at a time. */
public interface AsymmetricEngine {

    void init(boolean forEncryption, CipherParameterSet params);

    /**
     * Unlike AsymmetricCipher, a rejected block is reported as the checked BadCipherDataException.
     */
    byte[] processBlock(byte[] input, int offset, int length) throws BadCipherDataException;

    /** An engine that hands on to a library public key cipher. */
    static AsymmetricEngine of(final AsymmetricBlockCipher cipher) {
        return new AsymmetricEngine() {
            public void init(boolean forEncryption, CipherParameterSet params) {
                cipher.init(forEncryption, params);
            }

            public byte[] processBlock(byte[] input, int offset, int length) throws BadCipherDataException {
                try {
                    return cipher.processBlock(input, offset, length);
                } catch (InvalidCipherTextException e) {
                    // Only the library's message is kept.
                    throw new BadCipherDataException(e.getMessage());
                }
            }
        };
    }
}
