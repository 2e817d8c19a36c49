package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/** An algorithm identifier with its parameters; read by BouncyCastle. */
public class ParameterData extends EncodedPrimitive {

    private ParameterData(AlgorithmIdentifier value) {
        super(value);
    }

    /** The object as an algorithm identifier; null for null. */
    public static ParameterData getInstance(Object obj) {
        if (obj == null || obj instanceof ParameterData) {
            // A ParameterData is returned as it is, and null stays null.
            return (ParameterData) obj;
        }
        // Other objects are converted through BouncyCastle, which throws IllegalArgumentException
        // for objects it cannot read as an algorithm identifier.
        return new ParameterData(AlgorithmIdentifier.getInstance(toBc(obj)));
    }
}
