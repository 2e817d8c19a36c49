package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.DEROctetString;

/** An ASN.1 OCTET STRING. */
public class Asn1OctetString extends Asn1Primitive {

    private final byte[] octets;

    public Asn1OctetString(byte[] octets) {
        super(new DEROctetString(octets));
        // The field keeps its own copy and getOctets hands out another, so callers cannot change
        // the stored octets.
        this.octets = octets.clone();
    }

    public byte[] getOctets() {
        return octets.clone();
    }

    /** The object as an octet string; null for null. */
    public static Asn1OctetString getInstance(Object obj) {
        if (obj == null || obj instanceof Asn1OctetString) {
            return (Asn1OctetString) obj;
        }
        // Accepts anything toBc reads; BouncyCastle rejects a value that is not an OCTET STRING.
        return new Asn1OctetString(ASN1OctetString.getInstance(toBc(obj)).getOctets());
    }

    /** Same as {@link #getInstance(Object)}. */
    public static Asn1OctetString fromObject(Object obj) {
        return getInstance(obj);
    }

    /** The octet string inside a tagged object. */
    public static Asn1OctetString getInstance(Asn1TaggedObject obj, boolean explicit) {
        // Explicit: the tag wraps a whole OCTET STRING; implicit: the tag replaces its identifier.
        return new Asn1OctetString(ASN1OctetString.getInstance(obj.toBcTagged(), explicit).getOctets());
    }
}
