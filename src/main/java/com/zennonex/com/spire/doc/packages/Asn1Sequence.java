package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * An ASN.1 SEQUENCE: an ordered list of elements. Parsing and DER encoding are handed to BouncyCastle.
 */
public class Asn1Sequence implements ASN1Encodable, Iterable<Object> {

    /**
     * Holds objects of any type; only ASN1Encodable elements can be encoded, which toASN1Primitive
     * checks.
     */
    private final List<Object> elements;

    public Asn1Sequence() {
        this.elements = new ArrayList<Object>();
    }

    public Asn1Sequence(Object... elements) {
        this.elements = new ArrayList<Object>();
        // Elements are kept in the given order; a null element is stored and only rejected when
        // encoding.
        Collections.addAll(this.elements, elements);
    }

    private Asn1Sequence(org.bouncycastle.asn1.ASN1Sequence sequence) {
        this.elements = new ArrayList<Object>(sequence.size());
        for (int i = 0; i < sequence.size(); i++) {
            ASN1Encodable element = sequence.getObjectAt(i);
            // Tagged elements are wrapped in this model's tagged type; all other elements stay
            // BouncyCastle values.
            this.elements.add(element instanceof ASN1TaggedObject ? new DerTaggedObject((ASN1TaggedObject) element) : element);
        }
    }

    /** Reads a DER or BER encoded SEQUENCE. */
    public static Asn1Sequence parse(byte[] encoded) {
        if (encoded == null) {
            // Null is rejected here, unlike getInstance, which returns null for null.
            throw new ArgumentNullException("encoded");
        }
        try {
            // ASN1Sequence.getInstance throws IllegalArgumentException for a value that is not a
            // SEQUENCE, caught below.
            return new Asn1Sequence(org.bouncycastle.asn1.ASN1Sequence.getInstance(ASN1Primitive.fromByteArray(encoded)));
        } catch (IOException e) {
            // Read failures and wrong types both surface as ArgumentException.
            throw new ArgumentException("not an encoded sequence: " + e.getMessage(), e);
        } catch (IllegalArgumentException e) {
            throw new ArgumentException(e.getMessage(), e);
        }
    }

    /** The object as a sequence, or null for null. */
    public static Asn1Sequence getInstance(Object obj) {
        // Null and existing instances come back unchanged, without copying.
        if (obj == null || obj instanceof Asn1Sequence) {
            return (Asn1Sequence) obj;
        }
        if (obj instanceof byte[]) {
            return parse((byte[]) obj);
        }
        if (obj instanceof ASN1Encodable) {
            try {
                return new Asn1Sequence(org.bouncycastle.asn1.ASN1Sequence.getInstance(obj));
            } catch (IllegalArgumentException e) {
                // A BouncyCastle value that is not a sequence becomes ArgumentException.
                throw new ArgumentException(e.getMessage(), e);
            }
        }
        if (obj instanceof Iterable) {
            // a sequence of another ASN.1 model: its elements as they are
            Asn1Sequence sequence = new Asn1Sequence();
            for (Object element : (Iterable<?>) obj) {
                // Elements are added by reference, not converted; they must be ASN1Encodable for
                // the sequence to be encoded later.
                sequence.add(element);
            }
            return sequence;
        }
        throw new ArgumentException("unknown object in getInstance: " + obj.getClass().getName(), "obj");
    }

    /** Same as {@link #getInstance(Object)}. */
    public static Asn1Sequence fromObject(Object obj) {
        return getInstance(obj);
    }

    /** The sequence inside a tagged object; explicit when the tag wraps a whole sequence. */
    public static Asn1Sequence getInstance(Object tagged, boolean explicit) {
        if (tagged instanceof ASN1TaggedObject) {
            // Explicit reads the sequence inside the tag; implicit takes the tagged contents as
            // the sequence itself.
            return new Asn1Sequence(org.bouncycastle.asn1.ASN1Sequence.getInstance((ASN1TaggedObject) tagged, explicit));
        }
        if (tagged != null && !(tagged instanceof ASN1Encodable) && !(tagged instanceof byte[])) {
            // a tagged object of another ASN.1 model: take the object it wraps
            try {
                // Any class with a public no-argument getObject is accepted; the explicit flag is
                // not used on this path.
                return getInstance(tagged.getClass().getMethod("getObject").invoke(tagged));
            } catch (ReflectiveOperationException e) {
                // A missing getObject or a failing call becomes ArgumentException.
                throw new ArgumentException("not a tagged object: " + tagged.getClass().getName(), e);
            }
        }
        // Null, byte arrays and untagged BouncyCastle values ignore explicit and go through
        // getInstance(Object).
        return getInstance(tagged);
    }

    /** Same as {@link #getInstance(Object, boolean)}. */
    public static Asn1Sequence getInstanceTagged(Object tagged, boolean explicit) {
        return getInstance(tagged, explicit);
    }

    /** The element at {@code index}. */
    public Object getObjectAt(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to size() - 1.
        return elements.get(index);
    }

    /** The number of elements. */
    public int size() {
        return elements.size();
    }

    /** Appends an element. */
    public void add(Object element) {
        elements.add(element);
    }

    @Override
    public Iterator<Object> iterator() {
        // The iterator is read-only (remove throws); add is the only way to change the list.
        return Collections.unmodifiableList(elements).iterator();
    }

    /** The sequence as a DER primitive; every element must be ASN.1 encodable. */
    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector();
        for (Object element : elements) {
            if (!(element instanceof ASN1Encodable)) {
                throw new IllegalStateException("element is not ASN.1 encodable: " + element);
            }
            v.add((ASN1Encodable) element);
        }
        // Always DER and in element order, whatever form the sequence was read in.
        return new DERSequence(v);
    }

    /** The DER encoding of the sequence. */
    public byte[] getEncoded() throws IOException {
        return toASN1Primitive().getEncoded("DER");
    }
}
