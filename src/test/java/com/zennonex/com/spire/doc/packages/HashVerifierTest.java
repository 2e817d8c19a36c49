/*
 * Signs data with a fresh 1024-bit RSA key through the JDK's SHA1withRSA and gives HashVerifier
 * the public modulus, the exponent and the SHA-1 hash of the data. The signature must verify with
 * the hash named "SHA1" and fail with an empty name.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;

import org.junit.jupiter.api.Test;

class HashVerifierTest {

    @Test
    void theBlankHashNameThePkcs7CheckGivesNamesNoHash() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        byte[] data = "signed data".getBytes(StandardCharsets.US_ASCII);
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(data);
        byte[] signature = signer.sign();

        RSAPublicKey publicKey = (RSAPublicKey) pair.getPublic();
        SignerOptions options = new SignerOptions();
        // The modulus and exponent travel in the SignerOptions fields issuerName and serialNumber,
        // and the passing check shows that the verifier builds the RSA key from them.
        options.issuerName = publicKey.getModulus().toByteArray();
        options.serialNumber = publicKey.getPublicExponent().toByteArray();
        SignatureOptions key = new SignatureOptions();
        key.addOptions(options);
        HashVerifier verifier = new HashVerifier(key);
        // The verifier receives the digest, not the data, so the hash must come from the same
        // algorithm the signer used.
        byte[] hash = MessageDigest.getInstance("SHA-1").digest(data);

        verifier.setHashAlgorithm("SHA1");
        assertTrue(verifier.verifySignature(hash, signature));
        // Pkcs7Support hands over the hash name blank (a hidden name): no hash is named, nothing verifies
        verifier.setHashAlgorithm("");
        assertFalse(verifier.verifySignature(hash, signature));
    }
}
