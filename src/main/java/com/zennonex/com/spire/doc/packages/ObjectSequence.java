package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;

import java.util.Enumeration;
import java.util.Vector;

/** A SEQUENCE being read; tagged elements come back as TaggedEntry. */
public class ObjectSequence {

    private final ASN1Sequence sequence;

    private ObjectSequence(ASN1Sequence sequence) {
        this.sequence = sequence;
    }

    /** The object as a sequence; null for null. */
    public static ObjectSequence getInstance(Object obj) {
        // An ObjectSequence is returned as it is. Anything else goes through
        // ASN1Sequence.getInstance, which throws IllegalArgumentException for objects it cannot
        // take as a sequence.
        if (obj == null || obj instanceof ObjectSequence) {
            return (ObjectSequence) obj;
        }
        return new ObjectSequence(ASN1Sequence.getInstance(Asn1Object.toBc(obj)));
    }

    /** The elements in order. */
    public Enumeration getObjects() {
        // Each call builds a new Vector. The elements are ASN1Primitive or TaggedEntry, so callers
        // must check which.
        Vector<Object> elements = new Vector<Object>();
        for (int i = 0; i < sequence.size(); i++) {
            ASN1Primitive element = sequence.getObjectAt(i).toASN1Primitive();
            elements.add(element instanceof ASN1TaggedObject ? new TaggedEntry((ASN1TaggedObject) element) : element);
        }
        return elements.elements();
    }
}
