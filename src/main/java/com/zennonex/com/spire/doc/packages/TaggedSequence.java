/*
 * Models an ASN.1 sequence of an optional untagged name followed by optional implicitly tagged
 * entries [0] and [1], converting both ways. The Asn1Sequence constructor fills the three fields
 * from parsed input, and toPrimitive writes whichever fields are non-null back out as a DER
 * sequence in the fixed order name, [0], [1]. getInstance is the usual entry point: it returns a
 * TaggedSequence unchanged, parses anything else non-null as a sequence, and returns null for
 * null.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.pdf.exporting.xps.schema.ArcSegment;

public class TaggedSequence
        extends Asn1Object {
    public Asn1Name firstElement;
    public Asn1Tagged taggedZero;
    public OptionalElement taggedOne;

    public OptionalElement getTaggedOne() {
        return taggedOne;
    }

    @Override
    public Asn1Primitive toPrimitive() {
        EncodableVector sequence = new EncodableVector();

        if (firstElement != null) {
            sequence.add(firstElement);
        }

        if (taggedZero != null) {
            // Passing false gives implicit tagging, matching the false passed to getInstanceTagged
            // when the constructor parses [0] and [1], so encoding and parsing agree.
            sequence.add(new DerTaggedObject(false, 0, taggedZero));
        }

        if (taggedOne != null) {
            sequence.add(new DerTaggedObject(false, 1, taggedOne));
        }

        return new DerSequence(sequence);
    }

    public Asn1Name getFirstElement() {
        return firstElement;
    }

    public TaggedSequence(Asn1Name firstElement) {
        this(firstElement, null, null);
    }

    public TaggedSequence(Asn1Name firstElement, OptionalElement taggedOne) {
        this(firstElement, null, taggedOne);
    }

    public static TaggedSequence getInstance(Object obj) {
        if (obj instanceof TaggedSequence) {
            return (TaggedSequence) obj;
        } else if (obj != null) {
            return new TaggedSequence(Asn1Sequence.getInstance(obj));
        }

        return null;
    }

    public TaggedSequence(Asn1Sequence sequence) {
        // At most three elements fit (name, [0], [1]), and the error message ends with the actual
        // size.
        if (sequence.size() > 3) {
            throw new IllegalArgumentException(
                    ErrorStringsE.decodeString("") + sequence.size());
        }

        int count = 0;

        // An untagged first element is optional; tagged entries follow it.
        if (!(sequence.getObjectAt(0) instanceof Asn1TaggedObject)) {
            firstElement = Asn1Name.getInstance(sequence.getObjectAt(count++));
        }

        // Each remaining element must be a tagged object numbered 0 or 1, and any other number
        // throws. Order between tags is not checked, and a repeated tag overwrites the earlier
        // value. Example: [name, [1] x] sets firstElement to name, then taggedOne to x, and the
        // loop stops with count at 2.
        while (count != sequence.size()) {
            Asn1TaggedObject seqObj = Asn1TaggedObject.getInstance(sequence.getObjectAt(count));
            switch (seqObj.getTagNo()) {
                case 0:
                    taggedZero = Asn1Tagged.getInstanceTagged(seqObj, false);
                    break;
                case 1:
                    taggedOne = OptionalElement.getInstanceTagged(seqObj, false);
                    break;
                default:
                    throw new IllegalArgumentException(
                            ArcSegment.decode("")
                                    + seqObj.getTagNo());
            }

            count++;
        }
    }

    public TaggedSequence(Asn1Name name, Asn1Tagged taggedZero) {
        this(name, taggedZero, null);
    }

    /**
     * The explicit flag goes to Asn1Sequence.getInstanceTagged, and the resulting sequence is then
     * parsed by getInstance.
     */
    public static TaggedSequence getInstanceTagged(Asn1TaggedObject tagged, boolean explicit) {
        return getInstance(Asn1Sequence.getInstanceTagged(tagged, explicit));
    }

    public Asn1Tagged getTaggedZero() {
        return taggedZero;
    }

    public TaggedSequence(Asn1Name name, Asn1Tagged taggedZero,
                          OptionalElement taggedOne) {
        this.firstElement = name;
        this.taggedZero = taggedZero;
        this.taggedOne = taggedOne;
    }
}
