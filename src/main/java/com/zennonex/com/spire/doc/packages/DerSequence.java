/*
 * A DER SEQUENCE over a copy of a vector's element list. Iteration is read-only, and encoding
 * writes each element into a buffer, then wraps the buffer under tag 0x30.
 */
package com.zennonex.com.spire.doc.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** A DER SEQUENCE. */
public class DerSequence extends Asn1Primitive implements Iterable<Object> {

    private final List<Object> elements;

    public DerSequence(Asn1EncodableVector vector) {
        // The list is copied, so adding to the vector later does not change this sequence; the
        // elements themselves are shared.
        this.elements = new ArrayList<Object>(vector.elements);
    }

    @Override
    public Iterator<Object> iterator() {
        // Calling remove on this iterator throws UnsupportedOperationException.
        return Collections.unmodifiableList(elements).iterator();
    }

    @Override
    public void encode(Asn1OutputStream out) throws IOException {
        // The contents are encoded first, so their total length is known before the header is
        // written.
        ByteArrayOutputStream contents = new ByteArrayOutputStream();
        Asn1OutputStream inner = new Asn1OutputStream(contents);
        for (Object element : elements) {
            inner.writeObject(element);
        }
        out.writeEncoded(0x30, contents.toByteArray());
    }
}
