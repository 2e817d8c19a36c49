package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Sequence;

/** A SEQUENCE being read. */
public class SequenceValue {

    private final ASN1Sequence sequence;

    private SequenceValue(ASN1Sequence sequence) {
        this.sequence = sequence;
    }

    /** The object as a sequence; null for null. */
    public static SequenceValue getInstance(Object obj) {
        if (obj == null || obj instanceof SequenceValue) {
            return (SequenceValue) obj;
        }
        return new SequenceValue(ASN1Sequence.getInstance(Asn1Object.toBc(obj)));
    }

    /** The element at {@code index}. */
    public Object getObjectAt(int index) {
        // Unlike SequenceData, the element comes back exactly as Bouncy Castle gives it, with no
        // conversion.
        return sequence.getObjectAt(index);
    }

    public int size() {
        return sequence.size();
    }
}
