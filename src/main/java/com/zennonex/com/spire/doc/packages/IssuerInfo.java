package com.zennonex.com.spire.doc.packages;

import java.io.ByteArrayInputStream;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;

/**
 * The RSA public key of a certificate, as the two parameters a verifier takes: the modulus (under
 * the name issuer name) and the public exponent (under the name serial number), unsigned big-endian.
 */
public class IssuerInfo {

    private final byte[] modulus;
    private final byte[] exponent;

    public IssuerInfo(byte[] certificate) throws CertificateException {
        PublicKey key = CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(certificate)).getPublicKey();
        // Only RSA keys carry a modulus and exponent; any other key fails as a
        // CertificateException.
        if (!(key instanceof RSAPublicKey)) {
            throw new CertificateException("not an RSA key");
        }
        this.modulus = unsigned(((RSAPublicKey) key).getModulus().toByteArray());
        this.exponent = unsigned(((RSAPublicKey) key).getPublicExponent().toByteArray());
    }

    private static byte[] unsigned(byte[] value) {
        // BigInteger.toByteArray adds a zero byte when the top bit is set, so a 2048-bit modulus
        // comes as 257 bytes; this drops it. A lone zero byte stays.
        return value.length > 1 && value[0] == 0 ? Arrays.copyOfRange(value, 1, value.length) : value;
    }

    /** The modulus of the key. */
    public byte[] getIssuerName() {
        // Copies are returned so callers cannot alter the stored bytes.
        return modulus.clone();
    }

    /** The public exponent of the key. */
    public byte[] getSerialNumber() {
        return exponent.clone();
    }
}
