package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.DEROctetString;

/** The value of an entry, written as an OCTET STRING. */
public class ByteValue extends DEROctetString {

    public ByteValue(byte[] value) {
        // The DER encoding comes entirely from DEROctetString.
        super(value);
    }
}
