package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Primitive;

/** A value that can be written as an ASN.1 object. */
public interface Handler {

    /** The value as an ASN.1 primitive, ready to be DER encoded. */
    ASN1Primitive toEncodable();
}
