package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.x509.GeneralNames;

/** A list of general names (GeneralNames); read by BouncyCastle. */
public class Asn1Name extends Asn1Primitive {

    private Asn1Name(GeneralNames names) {
        super(names);
    }

    /** The object as general names; null for null. */
    public static Asn1Name getInstance(Object obj) {
        // An existing instance comes back unchanged; anything else is read through toBc, and
        // BouncyCastle rejects a value that is not a GeneralNames.
        if (obj == null || obj instanceof Asn1Name) {
            return (Asn1Name) obj;
        }
        return new Asn1Name(GeneralNames.getInstance(toBc(obj)));
    }
}
