package com.zennonex.com.spire.doc.packages;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

/**
 * The body of a package request (RFC 6960 TBSRequest): SEQUENCE { [1] EXPLICIT requestor OPTIONAL,
 * SEQUENCE OF parts, [2] EXPLICIT extensions OPTIONAL }; the version is the default and left out.
 */
public class DocumentPackage implements Handler {
    private final WriterSettings requestor;
    private final PartListView parts;
    private final ProgressListener extensions;

    public DocumentPackage(WriterSettings requestor, PartListView parts, ProgressListener extensions) {
        this.requestor = requestor;
        this.parts = parts;
        this.extensions = extensions;
    }

    @Override
    public ASN1Primitive toEncodable() {
        ASN1EncodableVector v = new ASN1EncodableVector();
        if (requestor != null) {
            // Explicit tag 1 wraps the requestor in a constructed context tag of its own, so the
            // requestor keeps its own inner tag.
            v.add(new DERTaggedObject(true, 1, requestor.toEncodable()));
        }
        // The part list is required and is always written between the two optional elements; a
        // null list throws here.
        v.add(parts.toEncodable());
        if (extensions != null) {
            v.add(new DERTaggedObject(true, 2, extensions.toEncodable()));
        }
        return new DERSequence(v);
    }

    /** The encoding of the body; DER whatever the encoding name. */
    public byte[] getBytes(String encoding) {
        try {
            return toEncodable().getEncoded(ASN1Encoding.DER);
        } catch (IOException e) {
            // The IOException is wrapped unchecked, so callers need not declare it.
            throw new UncheckedIOException(e);
        }
    }
}
