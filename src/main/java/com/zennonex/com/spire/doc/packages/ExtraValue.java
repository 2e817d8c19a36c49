package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1TaggedObject;

/** A SET of attributes, carried under an implicit tag. */
public class ExtraValue extends EncodedPrimitive {

    private ExtraValue(ASN1Set value) {
        super(value);
    }

    /** The object (a set, or a set under an implicit tag) as this value; null for null. */
    public static ExtraValue getInstance(Object obj) {
        if (obj == null || obj instanceof ExtraValue) {
            // Null comes back as null; an existing instance is returned as is.
            return (ExtraValue) obj;
        }
        ASN1Primitive value = toBc(obj);
        if (value instanceof ASN1TaggedObject) {
            // false: the tag is implicit, so its content is read as the set itself.
            return new ExtraValue(ASN1Set.getInstance((ASN1TaggedObject) value, false));
        }
        // Anything else must already convert to a set.
        return new ExtraValue(ASN1Set.getInstance(value));
    }
}
