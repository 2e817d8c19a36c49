package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.x509.IssuerSerial;

/** An issuer and serial number (IssuerSerial); read by BouncyCastle. */
public class Asn1Tagged extends Asn1Primitive {

    private Asn1Tagged(IssuerSerial value) {
        super(value);
    }

    /** The object as an issuer and serial; null for null. */
    public static Asn1Tagged getInstance(Object obj) {
        if (obj == null || obj instanceof Asn1Tagged) {
            return (Asn1Tagged) obj;
        }
        // IssuerSerial.getInstance rejects a value that is not an issuer-serial sequence.
        return new Asn1Tagged(IssuerSerial.getInstance(toBc(obj)));
    }

    /** The issuer and serial inside a tagged object. */
    public static Asn1Tagged getInstanceTagged(Asn1TaggedObject obj, boolean explicit) {
        // The tag must hold a SEQUENCE: an explicit tag wraps a whole one, an implicit tag
        // replaces its identifier.
        return new Asn1Tagged(IssuerSerial.getInstance(
                org.bouncycastle.asn1.ASN1Sequence.getInstance(obj.toBcTagged(), explicit)));
    }
}
