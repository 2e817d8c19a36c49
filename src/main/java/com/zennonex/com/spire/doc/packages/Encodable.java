package com.zennonex.com.spire.doc.packages;

/** An ASN.1 string type. */
public interface Encodable {

    /** The string value. */
    String getString();
}
