/*
 * Checks ChaChaStreamCipher against Bouncy Castle's 20-round ChaChaEngine for a 32-byte and a
 * 16-byte key, using the same 8-byte IV. assertSameKeyStream encrypts one input with the reference
 * in a single call, and with the project cipher in two calls and again after a reset. The last
 * test checks that wrong key and nonce lengths are refused.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.bouncycastle.crypto.engines.ChaChaEngine;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.util.encoders.Hex;
import org.junit.jupiter.api.Test;

class ChaChaStreamCipherTest {

    /**
     * Sixteen hex digits, an 8-byte IV shared by every test.
     */
    private static final byte[] IV = Hex.decode("0f1e2d3c4b5a6978");

    private static void assertSameKeyStream(byte[] key) {
        // 200 bytes spans more than three 64-byte ChaCha blocks, so the key stream crosses block
        // boundaries.
        byte[] input = new byte[200];
        for (int i = 0; i < input.length; i++) {
            input[i] = (byte) (i * 7);
        }
        ChaChaEngine oracle = new ChaChaEngine(20);
        oracle.init(true, new ParametersWithIV(new KeyParameter(key), IV));
        byte[] expected = new byte[input.length];
        oracle.processBytes(input, 0, input.length, expected, 0);

        ChaChaStreamCipher cipher = new ChaChaStreamCipher();
        cipher.init(true, new KeyedParams(new ByteArrayHolder(key), IV));
        byte[] actual = new byte[input.length];
        // Splitting at 70 means the second call must continue from byte 6 of the second block.
        cipher.processBytes(input, 0, 70, actual, 0);
        cipher.processBytes(input, 70, input.length - 70, actual, 70);
        assertArrayEquals(expected, actual);

        // after a reset the same key stream comes again
        cipher.reset();
        byte[] again = new byte[input.length];
        cipher.processBytes(input, 0, input.length, again, 0);
        assertArrayEquals(expected, again);
    }

    @Test
    void keyStreamMatchesChaCha20For32ByteKey() {
        assertSameKeyStream(Hex.decode("000102030405060708090a0b0c0d0e0f101112131415161718191a1b1c1d1e1f"));
    }

    @Test
    void keyStreamMatchesChaCha20For16ByteKey() {
        assertSameKeyStream(Hex.decode("80000000000000000000000000000000"));
    }

    @Test
    void refusesBadKeyAndNonceSizes() {
        ChaChaStreamCipher cipher = new ChaChaStreamCipher();
        // A 20-byte key is neither 16 nor 32 bytes long.
        assertThrows(IllegalArgumentException.class,
                () -> cipher.init(true, new KeyedParams(new ByteArrayHolder(new byte[20]), IV)));
        // A 12-byte nonce is refused, while the 8-byte IV above is accepted.
        assertThrows(IllegalArgumentException.class,
                () -> cipher.init(true, new KeyedParams(new ByteArrayHolder(new byte[32]), new byte[12])));
    }
}
