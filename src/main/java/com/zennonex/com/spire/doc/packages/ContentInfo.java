package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * A SEQUENCE of an object identifier and an optional value: a content type with its [0] content,
 * or an algorithm with its parameters.
 */
public class ContentInfo extends DerNode {

    private static final byte SEQUENCE = 0x30;
    private static final byte OID = 0x06;

    /** Reads the structure from a node. */
    public ContentInfo(DerNode node) {
        super(node);
    }

    /** Builds the structure from a dotted identifier and its value (null for none). */
    public ContentInfo(String oid, DerNode content) {
        super(SEQUENCE);
        add(new DerNode(OID, contents(oid)));
        add(content);
    }

    /** The value bytes of a dotted identifier; empty when it is not one. */
    private static byte[] contents(String oid) {
        // An identifier the BouncyCastle parser rejects gives an empty value, not an exception.
        if (ASN1ObjectIdentifier.tryFromID(oid) == null) {
            return new byte[0];
        }
        // Assumes a tag byte and a one-byte length before the value, as DER gives for values under
        // 128 bytes.
        byte[] encoded = OidEncoder.encodeOid(oid);
        byte[] value = new byte[encoded.length - 2];
        System.arraycopy(encoded, 2, value, 0, value.length);
        return value;
    }

    /** The dotted identifier; empty when it cannot be read. */
    public String getOid() {
        if (size() == 0) {
            return "";
        }
        byte[] value = getObjectAt(0).getOidBytes();
        if (value.length == 0) {
            return "";
        }
        // fromContents throws IllegalArgumentException on malformed bytes; that reads as empty
        // too.
        try {
            return ASN1ObjectIdentifier.fromContents(value).getId();
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /** Same as {@link #getOid()}. */
    public String getContentType() {
        return getOid();
    }

    /** The node after the identifier, or null. */
    public DerNode getContent() {
        // Only the second element; any later ones are not reached.
        return size() > 1 ? getObjectAt(1) : null;
    }
}
