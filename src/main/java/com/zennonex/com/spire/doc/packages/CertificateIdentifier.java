/*
 * Builds an OCSP CertID from an issuer certificate and a serial number. The issuer's DER-encoded
 * subject name and its public key bits are each hashed with the given calculator. The two hashes
 * are then packed with the calculator's algorithm identifier and the serial number. The ASN.1 form
 * of this object is that CertID.
 */
package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.ocsp.CertID;
import org.bouncycastle.asn1.x509.Certificate;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;

/**
 * The OCSP identifier of a certificate: the digests of its issuer's name and public key, and its
 * serial number.
 */
public class CertificateIdentifier extends ASN1Object {

    private final CertID id;

    public CertificateIdentifier(HashCalculator digest, CertificateHolder issuer, BigInteger serialNumber)
            throws CertificateIdException {
        try {
            Certificate issuerCert = issuer.toAsn1Structure();
            byte[] nameHash = digestOf(digest, issuerCert.getSubject().getEncoded(ASN1Encoding.DER));
            // Only the public key bits are hashed, not the whole SubjectPublicKeyInfo with its
            // algorithm.
            byte[] keyHash = digestOf(digest,
                    issuerCert.getSubjectPublicKeyInfo().getPublicKeyData().getBytes());
            this.id = new CertID(digest.getAlgorithmIdentifier(), new DEROctetString(nameHash),
                    new DEROctetString(keyHash), new ASN1Integer(serialNumber));
        } catch (IOException e) {
            // An IOException from encoding or hashing becomes a CertificateIdException, with its
            // cause kept.
            throw new CertificateIdException("cannot compute the issuer digests: " + e.getMessage(), e);
        }
    }

    /**
     * Writes the data to the calculator's stream, closes the stream, then reads the digest. It is
     * called for the name and then for the key, with the same calculator.
     */
    private static byte[] digestOf(HashCalculator digest, byte[] data) throws IOException {
        OutputStream out = digest.getOutputStream();
        out.write(data);
        out.close();
        return digest.getDigest();
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return id.toASN1Primitive();
    }
}
