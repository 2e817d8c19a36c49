package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import java.io.IOException;

/** Encodes object identifiers. */
public final class OidEncoder {

    private OidEncoder() {
    }

    /** The DER encoding (tag, length and value) of a dotted object identifier. */
    public static byte[] encodeOid(String oid) {
        try {
            // The DER form includes the tag and length bytes, not only the content bytes.
            return new ASN1ObjectIdentifier(oid).getEncoded(ASN1Encoding.DER);
        } catch (IOException e) {
            // The checked exception is rethrown unchecked, keeping the original as its cause.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
