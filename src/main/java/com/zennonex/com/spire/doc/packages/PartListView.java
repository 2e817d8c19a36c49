package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSequence;

/** The items of a collection as one DER SEQUENCE. */
public class PartListView implements Handler {
    private final DERSequence sequence;

    public PartListView(PartCollection items) {
        // Built once: items added to the collection later are not in the sequence.
        this.sequence = new DERSequence(items.toVector());
    }

    @Override
    public ASN1Primitive toEncodable() {
        return sequence;
    }
}
