package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;

/** A public key cipher that transforms one block at a time. */
public interface AsymmetricCipher {

    void init(boolean forEncryption, CipherParameters params);

    byte[] processBlock(byte[] input, int offset, int length);

    /** A block cipher that hands on to a library public key cipher. */
    static AsymmetricCipher of(final AsymmetricBlockCipher cipher) {
        return new AsymmetricCipher() {
            public void init(boolean forEncryption, CipherParameters params) {
                // Passed straight to the library cipher, so params must be a kind the BouncyCastle
                // cipher accepts.
                cipher.init(forEncryption, params);
            }

            public byte[] processBlock(byte[] input, int offset, int length) {
                try {
                    return cipher.processBlock(input, offset, length);
                } catch (InvalidCipherTextException e) {
                    // A rejected block is reported unchecked as DataLengthException; only the
                    // library's message is kept.
                    throw new DataLengthException(e.getMessage());
                }
            }
        };
    }
}
