package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** The elements of a structure being built, in order. */
public class Asn1EncodableVector {

    final List<Asn1Encodable> elements = new ArrayList<Asn1Encodable>();

    public void add(Asn1Encodable element) {
        elements.add(element);
    }
}
