/*
 * Wraps a BouncyCastle primitive as a leaf object of this model, whose encode writes that value's
 * DER bytes. Subclasses that write their own encoding use the no-argument constructor and override
 * encode.
 */
package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Primitive;

import java.io.IOException;

/** An ASN.1 primitive; a plain one carries a BouncyCastle value. */
public class Asn1Primitive extends Asn1Object {

    final ASN1Primitive value;

    /** For primitives that encode themselves. */
    protected Asn1Primitive() {
        // A null value means encode must be overridden, since the base encode throws for it.
        this.value = null;
    }

    public Asn1Primitive(ASN1Encodable value) {
        this.value = value.toASN1Primitive();
    }

    @Override
    public Asn1Primitive toPrimitive() {
        // Returning itself ends the conversion, so Asn1Object's re-reading of the encoding is
        // never done here.
        return this;
    }

    @Override
    public void encode(Asn1OutputStream out) throws IOException {
        if (value == null) {
            throw new IllegalStateException("no value to encode");
        }
        out.write(value.getEncoded(ASN1Encoding.DER));
    }
}
