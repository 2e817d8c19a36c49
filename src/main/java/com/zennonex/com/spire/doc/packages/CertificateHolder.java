/*
 * Parses the DER encoding of an X.509 certificate into the Bouncy Castle ASN.1 Certificate once,
 * at construction, for code in this package.
 */
package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.x509.Certificate;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

/** A certificate held as its ASN.1 structure. */
public class CertificateHolder {

    private final Certificate certificate;

    public CertificateHolder(X509Certificate certificate) throws CertificateEncodingException {
        try {
            this.certificate = Certificate.getInstance(certificate.getEncoded());
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from parsing becomes the checked encoding exception,
            // with the cause kept.
            throw new CertificateEncodingException(e.getMessage(), e);
        }
    }

    Certificate toAsn1Structure() {
        return certificate;
    }
}
