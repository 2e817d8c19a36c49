/*
 * Holds an int as a BigInteger and hands it out as an ASN.1 INTEGER primitive through the Handler
 * interface, using Bouncy Castle's ASN1Integer.
 */
package com.zennonex.com.spire.doc.packages;

import java.math.BigInteger;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;

/** A whole number written as an ASN.1 INTEGER. */
public class Buffer implements Handler {

    private final BigInteger value;

    public Buffer(int value) {
        this.value = BigInteger.valueOf(value);
    }

    @Override
    public ASN1Primitive toEncodable() {
        return new ASN1Integer(value);
    }
}
