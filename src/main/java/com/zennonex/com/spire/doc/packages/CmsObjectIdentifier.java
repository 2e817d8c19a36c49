package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/** An ASN.1 OBJECT IDENTIFIER. */
public class CmsObjectIdentifier extends Asn1Primitive {

    public CmsObjectIdentifier(ASN1ObjectIdentifier oid) {
        super(oid);
    }

    /** The object as an object identifier; null for null. */
    public static CmsObjectIdentifier fromObject(Object obj) {
        // null and existing instances come back as they are; anything else goes through
        // ASN1ObjectIdentifier.getInstance, which throws when the value is not an identifier.
        if (obj == null || obj instanceof CmsObjectIdentifier) {
            return (CmsObjectIdentifier) obj;
        }
        return new CmsObjectIdentifier(ASN1ObjectIdentifier.getInstance(toBc(obj)));
    }
}
