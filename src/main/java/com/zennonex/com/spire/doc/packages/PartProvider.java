package com.zennonex.com.spire.doc.packages;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;

/** The identifier of an item to put in a package, handed out as its DER bytes. */
public class PartProvider {
    private final byte[] encoded;

    public PartProvider(ASN1Encodable identifier) {
        try {
            // Encoded once; each getStream call makes a new stream over these bytes.
            this.encoded = identifier.toASN1Primitive().getEncoded(ASN1Encoding.DER);
        } catch (IOException e) {
            // Unchecked, so the constructor declares no exception.
            throw new UncheckedIOException(e);
        }
    }

    /** A stream of the DER bytes of the identifier. */
    public SeekableStream getStream() {
        return new ByteArrayStream(encoded);
    }
}
