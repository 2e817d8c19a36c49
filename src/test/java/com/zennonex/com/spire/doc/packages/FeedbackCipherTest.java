/*
 * Checks FeedbackCipher over an AES engine with 8-bit feedback against the JDK's
 * AES/CFB8/NoPadding. Encryption must match byte for byte and decrypting the result must restore
 * the plaintext. A second test checks that an IV shorter than the block is padded with zeros on
 * its left.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.encoders.Hex;
import org.junit.jupiter.api.Test;

class FeedbackCipherTest {

    private static final byte[] KEY = Hex.decode("2b7e151628aed2a6abf7158809cf4f3c");

    /**
     * Reference encryption through the JDK provider with the same fixed key.
     */
    private static byte[] jce(byte[] iv, byte[] input) throws Exception {
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CFB8/NoPadding");
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(input);
    }

    private static byte[] run(boolean encrypt, byte[] iv, byte[] input) {
        FeedbackCipher cipher = new FeedbackCipher(BlockCipherEngine.of(AESEngine.newInstance()), 8);
        cipher.init(encrypt, new IvParams(new KeyParameter(KEY), iv));
        byte[] output = new byte[input.length];
        // The whole input goes through in one call; CFB8 works byte by byte with no padding, so
        // the output is exactly as long as the input.
        cipher.processRange(input, 0, input.length, output, 0);
        return output;
    }

    @Test
    void aesCfb8MatchesJceAndDecryptsBack() throws Exception {
        byte[] iv = Hex.decode("000102030405060708090a0b0c0d0e0f");
        byte[] plain = Hex.decode("6bc1bee22e409f96e93d7e117393172aae2d8a571e03ac9c9eb76fac45af8e51");
        byte[] encrypted = run(true, iv, plain);
        assertArrayEquals(jce(iv, plain), encrypted);
        // Decryption uses the same IV and must invert the encryption exactly.
        assertArrayEquals(plain, run(false, iv, encrypted));
    }

    @Test
    void shortIvIsRightAlignedWithZeros() throws Exception {
        byte[] plain = Hex.decode("6bc1bee22e409f96e93d7e117393172a");
        byte[] fullIv = Hex.decode("0000000000000000a1a2a3a4a5a6a7a8");
        // The 8-byte IV must act like the 16-byte IV that has eight zero bytes in front of it,
        // that is, right-aligned in the AES block.
        assertArrayEquals(jce(fullIv, plain), run(true, Hex.decode("a1a2a3a4a5a6a7a8"), plain));
    }
}
