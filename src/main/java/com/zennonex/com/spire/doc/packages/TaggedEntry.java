package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1TaggedObject;

/** A context-tagged entry of a structure. */
public class TaggedEntry extends TaggedData {

    public TaggedEntry(boolean explicit, int tagNo, Object obj) {
        super(explicit, tagNo, obj);
    }

    TaggedEntry(ASN1TaggedObject tagged) {
        super(tagged);
    }

    public int getTagNumber() {
        // This is the number inside the brackets, e.g. 0 for [0].
        return tagged.getTagNo();
    }

    /** The tagged object (the object inside an explicit tag). */
    public Object getObject() {
        // It returns what getBaseObject gives, without converting it to this package's types.
        return tagged.getBaseObject();
    }
}
