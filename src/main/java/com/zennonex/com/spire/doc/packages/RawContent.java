package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DEROctetString;

/** Content held as raw bytes, written as an OCTET STRING. */
public class RawContent implements Handler {

    private final byte[] bytes;

    public RawContent(byte[] bytes) {
        // Copied on the way in and out, so no caller can change the held bytes.
        this.bytes = bytes.clone();
    }

    public byte[] getBytes() {
        return bytes.clone();
    }

    @Override
    public ASN1Primitive toEncodable() {
        return new DEROctetString(bytes);
    }

    /** The raw content inside a tagged object. */
    public static RawContent getTagged(ASN1TaggedObject obj, boolean explicit) {
        // explicit follows the ASN.1 tagging: true when the tag wraps a whole OCTET STRING.
        return new RawContent(ASN1OctetString.getInstance(obj, explicit).getOctets());
    }
}
