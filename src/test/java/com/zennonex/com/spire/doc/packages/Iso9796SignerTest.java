/*
 * Checks Iso9796Signer against Bouncy Castle's ISO9796d2Signer, used as a reference, with SHA-1
 * and one 1024-bit RSA key pair made for the whole class. Signatures from Iso9796Signer must
 * verify in the reference and give back the whole message when it fits, or only a leading part
 * when it does not. A reference signature must verify in Iso9796Signer after the message is
 * recovered from it, and a message with one changed bit must fail. Both signers get true as the
 * implicit-trailer argument, so both sides use one format.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator;
import org.bouncycastle.crypto.params.RSAKeyGenerationParameters;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.signers.ISO9796d2Signer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class Iso9796SignerTest {

    /**
     * The same RsaKey objects are passed to the reference signer's init, so RsaKey must be usable
     * as Bouncy Castle CipherParameters.
     */
    private static RsaKey publicKey;
    private static RsaKey privateKey;

    @BeforeAll
    static void makeKeys() {
        RSAKeyPairGenerator generator = new RSAKeyPairGenerator();
        // Public exponent 65537, a 1024-bit modulus and a primality certainty of 80; the pair is
        // generated once and shared by every test.
        generator.init(new RSAKeyGenerationParameters(BigInteger.valueOf(65537), new SecureRandom(), 1024, 80));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        RSAKeyParameters pub = (RSAKeyParameters) pair.getPublic();
        RSAKeyParameters priv = (RSAKeyParameters) pair.getPrivate();
        publicKey = new RsaKey(false, pub.getModulus(), pub.getExponent());
        // The private RsaKey keeps only the modulus and the private exponent from the generated
        // key.
        privateKey = new RsaKey(true, priv.getModulus(), priv.getExponent());
    }

    /**
     * Wraps a raw RSA engine and a SHA-1 digest with AsymmetricCipher.of and Cipher.of, so the
     * signer under test runs on the same primitives as the reference built by oracle.
     */
    private static Iso9796Signer signer(boolean forSigning) {
        Iso9796Signer signer = new Iso9796Signer(AsymmetricCipher.of(new RSAEngine()), Cipher.of(new SHA1Digest()), true);
        signer.init(forSigning, forSigning ? privateKey : publicKey);
        return signer;
    }

    private static ISO9796d2Signer oracle(boolean forSigning) {
        ISO9796d2Signer signer = new ISO9796d2Signer(new RSAEngine(), new SHA1Digest(), true);
        signer.init(forSigning, forSigning ? privateKey : publicKey);
        return signer;
    }

    @Test
    void shortMessageVerifiesAndIsFullyRecovered() throws Exception {
        byte[] message = "short message".getBytes(StandardCharsets.US_ASCII);
        Iso9796Signer signer = signer(true);
        signer.blockUpdate(message, 0, message.length);
        // The 13-byte message fits in a 128-byte RSA block next to the 20-byte SHA-1 hash, so the
        // signature carries all of it.
        byte[] signature = signer.generateSignature();

        ISO9796d2Signer verifier = oracle(false);
        verifier.update(message, 0, message.length);
        assertTrue(verifier.verifySignature(signature));
        assertTrue(verifier.hasFullMessage());
        assertArrayEquals(message, verifier.getRecoveredMessage());
    }

    @Test
    void longMessageVerifiesWithPartialRecovery() throws Exception {
        // 300 bytes cannot fit in one 128-byte block, so only a leading part can be embedded in
        // the signature.
        byte[] message = new byte[300];
        for (int i = 0; i < message.length; i++) {
            message[i] = (byte) i;
        }
        Iso9796Signer signer = signer(true);
        signer.blockUpdate(message, 0, message.length);
        byte[] signature = signer.generateSignature();

        ISO9796d2Signer verifier = oracle(false);
        verifier.update(message, 0, message.length);
        assertTrue(verifier.verifySignature(signature));
        assertFalse(verifier.hasFullMessage());
        byte[] recovered = verifier.getRecoveredMessage();
        // The recovered part must equal the message's first recovered.length bytes.
        assertArrayEquals(Arrays.copyOf(message, recovered.length), recovered);
    }

    @Test
    void verifiesAndRecoversFromOracleSignatureAndRefusesTampering() throws Exception {
        byte[] message = "recover me".getBytes(StandardCharsets.US_ASCII);
        ISO9796d2Signer oracleSigner = oracle(true);
        oracleSigner.update(message, 0, message.length);
        byte[] signature = oracleSigner.generateSignature();

        Iso9796Signer verifier = signer(false);
        // The message is taken out of the signature first, so no message bytes are fed in before
        // verifySignature.
        verifier.updateWithRecoveredMessage(signature);
        assertTrue(verifier.verifySignature(signature));
        assertTrue(verifier.hasFullMessage());
        assertArrayEquals(message, verifier.getRecoveredMessage());

        Iso9796Signer other = signer(false);
        byte[] tampered = message.clone();
        tampered[0] ^= 1;
        // A fresh verifier fed the message with the low bit of its first byte flipped must reject
        // the same signature.
        other.blockUpdate(tampered, 0, tampered.length);
        assertFalse(other.verifySignature(signature));
    }
}
