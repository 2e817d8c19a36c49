package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.DEROctetString;

/** An OCTET STRING in a structure (such as an encrypted key). */
public class ExtraData extends EncodedPrimitive {

    public ExtraData(byte[] octets) {
        // The octets become the content of a DER OCTET STRING.
        super(new DEROctetString(octets));
    }
}
