/*
 * Checks that EncryptedReadStream, set up with FeedbackKdfParameters and an HMAC-SHA256
 * authenticator, gives the same bytes as Bouncy Castle's KDFFeedbackBytesGenerator both with and
 * without a counter. It also checks that a request longer than the counter width can number is
 * refused.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.KDFFeedbackBytesGenerator;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KDFFeedbackParameters;
import org.bouncycastle.util.encoders.Hex;
import org.junit.jupiter.api.Test;

class EncryptedReadStreamTest {

    private static final byte[] KI = Hex.decode("93f698e842eed75394d629d957e2e89c6e741f810b623c8b901e38376d068e7b");
    private static final byte[] IV = Hex.decode("9f575d9059d3e0c0803f08112f8a806de3c3471912cdf42b095388b14b33508e");
    private static final byte[] FIXED = Hex.decode("53696c60652070617373776f7264");

    /**
     * Derives 100 bytes in two calls of 10 and then 90. The first call ends inside the first
     * 32-byte HMAC block, so the second must continue from the leftover bytes. The 16 is the
     * counter width in bits, used only when counter is true.
     */
    private static byte[] derive(boolean counter) {
        EncryptedReadStream kdf = new EncryptedReadStream(MessageAuthenticator.of(new HMac(new SHA256Digest())));
        kdf.init(new FeedbackKdfParameters(KI, IV, FIXED, 16, counter));
        byte[] out = new byte[100];
        kdf.generateBytes(out, 0, 10);
        kdf.generateBytes(out, 10, 90);
        return out;
    }

    /**
     * The oracle draws all 100 bytes in one call, so any error in how the stream carries its state
     * between calls would show up as a mismatch.
     */
    private static byte[] oracle(KDFFeedbackParameters params) {
        KDFFeedbackBytesGenerator kdf = new KDFFeedbackBytesGenerator(new HMac(new SHA256Digest()));
        kdf.init(params);
        byte[] out = new byte[100];
        kdf.generateBytes(out, 0, 100);
        return out;
    }

    @Test
    void bytesMatchFeedbackKdfWithAndWithoutCounter() {
        // The counter and counterless variants are built with the same key, IV and fixed input, so
        // only the counter flag separates the two expected outputs.
        assertArrayEquals(oracle(KDFFeedbackParameters.createWithCounter(KI, IV, FIXED, 16)), derive(true));
        assertArrayEquals(oracle(KDFFeedbackParameters.createWithoutCounter(KI, IV, FIXED)), derive(false));
    }

    @Test
    void refusesMoreBytesThanTheCounterAllows() {
        EncryptedReadStream kdf = new EncryptedReadStream(MessageAuthenticator.of(new HMac(new SHA256Digest())));
        kdf.init(new FeedbackKdfParameters(KI, IV, FIXED, 8, true));
        // an 8-bit counter covers 256 blocks of 32 bytes
        assertThrows(StreamException.class, () -> kdf.generateBytes(new byte[256 * 32], 0, 256 * 32));
    }
}
