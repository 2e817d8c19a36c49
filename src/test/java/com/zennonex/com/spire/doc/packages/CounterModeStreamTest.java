/*
 * Checks that CounterModeStream, fed the same seed bytes and long as Bouncy Castle's
 * DigestRandomGenerator over SHA-1, gives the same 450 output bytes.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.nio.charset.StandardCharsets;

import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.prng.DigestRandomGenerator;
import org.junit.jupiter.api.Test;

class CounterModeStreamTest {

    @Test
    void outputMatchesDigestRandomGeneratorOverSha1() {
        byte[] seed = "seed material".getBytes(StandardCharsets.US_ASCII);
        DigestRandomGenerator oracle = new DigestRandomGenerator(new SHA1Digest());
        oracle.addSeedMaterial(seed);
        oracle.addSeedMaterial(0x0123456789abcdefL);
        // long enough to pass the reseeding of the state every ten blocks
        byte[] expected = new byte[450];
        // The oracle is asked for 250 and then 200 bytes, and the stream side mirrors that split
        // with transformRange and then transform.
        oracle.nextBytes(expected, 0, 250);
        oracle.nextBytes(expected, 250, 200);

        CounterModeStream stream = new CounterModeStream(Cipher.of(new SHA1Digest()));
        stream.writeBytes(seed);
        stream.writeLong(0x0123456789abcdefL);
        byte[] actual = new byte[450];
        stream.transformRange(actual, 0, 250);
        byte[] rest = new byte[200];
        stream.transform(rest);
        // transform fills a fresh 200-byte array from its start, so those bytes are copied to
        // offset 250 to line up with the oracle's second call.
        System.arraycopy(rest, 0, actual, 250, 200);
        assertArrayEquals(expected, actual);
    }
}
