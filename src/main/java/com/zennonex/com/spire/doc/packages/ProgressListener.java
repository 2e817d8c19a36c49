package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSequence;

/** A sequence of keyed entries (such as certificate extensions), written as an ASN.1 SEQUENCE in order. */
public class ProgressListener implements Handler {

    private final KeyedEntry[] entries;

    public ProgressListener(KeyedEntry[] entries) {
        // The array is cloned, so later changes to the caller's array do not alter this sequence;
        // the entries themselves are shared.
        this.entries = entries.clone();
    }

    @Override
    public ASN1Primitive toEncodable() {
        ASN1EncodableVector vector = new ASN1EncodableVector();
        // Entries are encoded in array order, and an empty array gives an empty SEQUENCE.
        for (KeyedEntry entry : entries) {
            vector.add(entry.toEncodable());
        }
        return new DERSequence(vector);
    }

    /** The extensions a listener supplies. */
    public static ProgressListener of(Listener listener) {
        return new ProgressListener(listener.getEntries());
    }
}
