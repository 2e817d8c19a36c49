/*
 * Holds package items in insertion order and turns them into ASN.1 values when asked. toVector
 * runs each item through toEncodable. That method parses a part's stream bytes as DER, lets a
 * Handler encode itself, passes ASN.1 values through and rejects anything else.
 */
package com.zennonex.com.spire.doc.packages;

import java.io.IOException;
import java.util.ArrayList;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

/**
 * The items of a package in order: parts (each a DER identifier with optional extensions), or other
 * ASN.1 values such as certificates.
 */
public class PartCollection {
    /**
     * Items are typed as Object so parts, handlers and plain ASN.1 values can share one ordered
     * list; add accepts anything, and a wrong type only fails when toVector runs.
     */
    private final ArrayList<Object> items = new ArrayList<>();

    public void add(Object item) {
        items.add(item);
    }

    public int size() {
        return items.size();
    }

    /** The items as ASN.1 values: a part becomes SEQUENCE { identifier, [0] EXPLICIT extensions OPTIONAL }. */
    ASN1EncodableVector toVector() {
        ASN1EncodableVector vector = new ASN1EncodableVector();
        for (Object item : items) {
            vector.add(toEncodable(item));
        }
        return vector;
    }

    private static ASN1Encodable toEncodable(Object item) {
        if (item instanceof PackagePart) {
            PackagePart part = (PackagePart) item;
            ASN1EncodableVector v = new ASN1EncodableVector();
            try {
                // A stream that does not parse as DER becomes an IllegalArgumentException, so one
                // bad part makes the whole conversion fail.
                v.add(ASN1Primitive.fromByteArray(part.getStream().toByteArray()));
            } catch (IOException e) {
                throw new IllegalArgumentException("The part is not DER encoded.", e);
            }
            if (part.getExtensions() != null) {
                v.add(new DERTaggedObject(true, 0, part.getExtensions().toEncodable()));
            }
            return new DERSequence(v);
        }
        // PackagePart is checked first, so an item that is both a part and a Handler or ASN.1
        // value is encoded as a part.
        if (item instanceof Handler) {
            return ((Handler) item).toEncodable();
        }
        if (item instanceof ASN1Encodable) {
            return (ASN1Encodable) item;
        }
        throw new IllegalArgumentException("The item is not an ASN.1 value.");
    }
}
