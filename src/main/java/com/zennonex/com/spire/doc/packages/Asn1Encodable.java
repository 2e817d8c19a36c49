package com.zennonex.com.spire.doc.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** A value that can be written as an ASN.1 object. */
public abstract class Asn1Encodable {

    /** The value as the ASN.1 object to encode. */
    public abstract Asn1Object toASN1Primitive();

    /** The DER encoding of the value. */
    public byte[] getEncoded() throws IOException {
        // A fresh buffer per call, so earlier results are not changed.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The bytes are whatever Asn1OutputStream writes for this value.
        new Asn1OutputStream(bytes).writeObject(this);
        return bytes.toByteArray();
    }
}
