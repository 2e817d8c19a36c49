package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

/** A SEQUENCE being read; INTEGER elements come back as IntegerValue, OCTET STRINGs as ExtraData. */
public class SequenceData {

    private final ASN1Sequence sequence;

    private SequenceData(ASN1Sequence sequence) {
        this.sequence = sequence;
    }

    /** The object as a sequence; null for null. */
    public static SequenceData getInstance(Object obj) {
        if (obj == null || obj instanceof SequenceData) {
            // An existing SequenceData is returned as it is, not wrapped again.
            return (SequenceData) obj;
        }
        // A value that is not a sequence makes ASN1Sequence.getInstance throw.
        return new SequenceData(ASN1Sequence.getInstance(Asn1Object.toBc(obj)));
    }

    /** The sequence inside a tagged object. */
    public static SequenceData getInstance(TaggedData obj, boolean explicit) {
        // explicit says whether the tag wraps the sequence or replaces the sequence's own tag.
        return new SequenceData(ASN1Sequence.getInstance(obj.tagged, explicit));
    }

    /** The element at {@code index}. */
    public Object getObjectAt(int index) {
        // An index out of range throws. Only INTEGER and OCTET STRING elements are converted;
        // others, nested sequences included, come back as Bouncy Castle primitives.
        ASN1Primitive element = sequence.getObjectAt(index).toASN1Primitive();
        if (element instanceof ASN1Integer) {
            return new IntegerValue(((ASN1Integer) element).getValue());
        }
        if (element instanceof ASN1OctetString) {
            return new ExtraData(((ASN1OctetString) element).getOctets());
        }
        return element;
    }
}
