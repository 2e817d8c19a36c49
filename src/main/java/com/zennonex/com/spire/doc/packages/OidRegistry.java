package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/** Names of object identifiers. */
public final class OidRegistry {

    private OidRegistry() {
    }

    /** The dotted form of an OBJECT IDENTIFIER's value bytes; empty when they are not one. */
    public static String lookupName(byte[] oidBytes) {
        try {
            // fromContents expects only the content bytes, without the tag and length that
            // encodeOid emits.
            return ASN1ObjectIdentifier.fromContents(oidBytes).getId();
        } catch (IllegalArgumentException e) {
            // Malformed contents give an empty string instead of an exception.
            return "";
        }
    }
}
