package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

/** AES in CBC mode with PKCS #7 padding, fed in pieces. */
public class AesBlockCipher {

    private final BufferedBlockCipher cipher;

    public AesBlockCipher(byte[] key, byte[] iv, boolean encrypt) {
        // Padding is added when encrypting and removed when decrypting, so doFinal may write fewer
        // bytes than getFinalOutputSize.
        cipher = new PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(AESEngine.newInstance()));
        // The key length chooses AES-128, -192 or -256 (16, 24 or 32 bytes), and the IV must be
        // one 16-byte block.
        cipher.init(encrypt, new ParametersWithIV(new KeyParameter(key), iv));
    }

    /** The exact number of bytes processBytes gives for length more input bytes. */
    public int getUpdateOutputSize(int length) {
        return cipher.getUpdateOutputSize(length);
    }

    /** Transforms the input; returns the number of bytes written to output. */
    public int processBytes(byte[] input, int inOff, int length, byte[] output, int outOff) {
        return cipher.processBytes(input, inOff, length, output, outOff);
    }

    /** The most bytes doFinal can give. */
    public int getFinalOutputSize() {
        return cipher.getOutputSize(0);
    }

    /** Writes the last block(s); returns the number of bytes written. */
    public int doFinal(byte[] output) {
        try {
            return cipher.doFinal(output, 0);
        } catch (InvalidCipherTextException e) {
            // Bad padding found while decrypting is rethrown unchecked, with the cause kept.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
