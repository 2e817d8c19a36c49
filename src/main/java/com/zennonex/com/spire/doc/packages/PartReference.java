package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.x509.Certificate;

/** A certificate sent along with a signed package. */
public class PartReference {
    private final Certificate certificate;

    public PartReference(byte[] encodedCertificate) {
        // Parsed here, so malformed bytes fail at construction rather than on later use.
        this.certificate = Certificate.getInstance(encodedCertificate);
    }

    public Certificate getPart() {
        return certificate;
    }
}
