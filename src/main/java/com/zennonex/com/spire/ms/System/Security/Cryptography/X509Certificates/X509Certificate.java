package com.zennonex.com.spire.ms.System.Security.Cryptography.X509Certificates;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/**
 * An X.509 certificate read from its DER (or PEM) bytes with {@link CertificateFactory}.
 */
public class X509Certificate {

    private final java.security.cert.X509Certificate certificate;
    private final byte[] encoded;

    public X509Certificate(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            this.certificate = (java.security.cert.X509Certificate) factory.generateCertificate(new ByteArrayInputStream(data));
            this.encoded = certificate.getEncoded();
        } catch (CertificateException e) {
            throw new IllegalArgumentException("Cannot read the certificate.", e);
        }
    }

    /** The DER bytes of the whole certificate. */
    public byte[] getRawCertData() {
        return encoded.clone();
    }

    /** The DER bytes of the whole certificate, from which its issuer and serial number are read. */
    public byte[] getCertificateContent() {
        return encoded.clone();
    }
}
