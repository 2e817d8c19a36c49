package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.util.encoders.Hex;
import org.junit.jupiter.api.Test;

class SignatureBuilderTest {

    /**
     * A DER SEQUENCE of two INTEGERs, the encoded form of an ECDSA signature.
     */
    private static byte[] der(BigInteger r, BigInteger s) throws Exception {
        return new DERSequence(new ASN1Encodable[] {new ASN1Integer(r), new ASN1Integer(s)}).getEncoded();
    }

    @Test
    void derRAndSBecomeFixedLengthConcatenation() throws Exception {
        // r has its top bit set (DER adds a zero byte), s is shorter and is left-padded
        byte[] plain = SignatureBuilder.toPlainSignature(der(new BigInteger("800102", 16), BigInteger.valueOf(5)));
        assertArrayEquals(Hex.decode("800102000005"), plain);
    }

    @Test
    void ecdsaSignerGivesPlainSignatureThatVerifies() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair pair = generator.generateKeyPair();
        byte[] data = "signed data".getBytes(StandardCharsets.US_ASCII);

        // The signer returns r and s concatenated, not DER. The test splits the halves and
        // re-encodes them for the JDK verifier.
        Signer signer = new SignatureBuilder().createSigner(SignatureAlgorithm.ALGORITHM_9, pair.getPrivate());
        signer.getOutputStream().write(data);
        byte[] plain = signer.getSignature();

        int half = plain.length / 2;
        // Signum 1 keeps a set top bit of r from being read as a sign.
        BigInteger r = new BigInteger(1, Arrays.copyOfRange(plain, 0, half));
        BigInteger s = new BigInteger(1, Arrays.copyOfRange(plain, half, plain.length));
        Signature verifier = Signature.getInstance("SHA256withECDSA");
        verifier.initVerify(pair.getPublic());
        verifier.update(data);
        assertTrue(verifier.verify(der(r, s)));
    }
}
