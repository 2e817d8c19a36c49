package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Encoding;

import java.io.IOException;

/** A context-tagged ASN.1 object; the value is read through BouncyCastle's tagged object. */
public abstract class Asn1TaggedObject extends Asn1Primitive {

    /** The tag as BouncyCastle holds it. */
    abstract org.bouncycastle.asn1.ASN1TaggedObject toBcTagged();

    public int getTagNo() {
        // The tag number only; the tag class is not part of it.
        return toBcTagged().getTagNo();
    }

    /** The tagged object (the object inside an explicit tag). */
    public Asn1Object getObject() {
        // Each call wraps anew, so two calls return distinct objects that are equal by encoding.
        return wrap(toBcTagged().getBaseObject().toASN1Primitive());
    }

    @Override
    public void encode(Asn1OutputStream out) throws IOException {
        // Encoded as DER from the BouncyCastle tag, whatever form it was read in.
        out.write(toBcTagged().getEncoded(ASN1Encoding.DER));
    }

    /** The object as a tagged object. */
    public static Asn1TaggedObject getInstance(Object obj) {
        if (obj instanceof Asn1TaggedObject) {
            return (Asn1TaggedObject) obj;
        }
        // Unreadable input from toBc and a value that is not tagged both surface as
        // IllegalArgumentException naming the object.
        try {
            return new DerTaggedObject(org.bouncycastle.asn1.ASN1TaggedObject.getInstance(toBc(obj)));
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("not a tagged object: " + obj, e);
        }
    }
}
