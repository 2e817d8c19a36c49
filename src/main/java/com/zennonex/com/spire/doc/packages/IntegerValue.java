/*
 * Wraps a Bouncy Castle ASN1Integer. A long is widened through BigInteger, and getInstance
 * converts other objects.
 */
package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Integer;

import java.math.BigInteger;

/** An ASN.1 INTEGER. */
public class IntegerValue extends EncodedPrimitive {

    public IntegerValue(long value) {
        this(BigInteger.valueOf(value));
    }

    IntegerValue(BigInteger value) {
        super(new ASN1Integer(value));
    }

    /** The object as an integer; null for null. */
    public static IntegerValue getInstance(Object obj) {
        // An existing IntegerValue comes back as the same instance, not a copy.
        if (obj == null || obj instanceof IntegerValue) {
            return (IntegerValue) obj;
        }
        // Other objects are converted through toBc and then read as an INTEGER by
        // ASN1Integer.getInstance.
        return new IntegerValue(ASN1Integer.getInstance(toBc(obj)).getValue());
    }
}
