package com.zennonex.com.spire.doc.packages;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.bouncycastle.asn1.ASN1Encoding;

/** A built package request, ready to be sent as its DER bytes. */
public class PackageWriteResult {
    private final PackageResult request;

    public PackageWriteResult(PackageResult request) {
        this.request = request;
    }

    public byte[] getEncoded() {
        try {
            return request.toEncodable().getEncoded(ASN1Encoding.DER);
        } catch (IOException e) {
            // Wrapped so callers need not declare IOException.
            throw new UncheckedIOException(e);
        }
    }
}
