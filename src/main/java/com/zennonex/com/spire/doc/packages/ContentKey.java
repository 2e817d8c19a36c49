package com.zennonex.com.spire.doc.packages;

/** A content encryption key, held either as raw bytes or as a {@link java.security.Key}. */
public class ContentKey {

    private final Object representation;

    public ContentKey(byte[] keyBytes) {
        // Copied, so later changes to the caller's array do not reach the key; a Key is kept by
        // reference.
        this.representation = keyBytes.clone();
    }

    public ContentKey(java.security.Key key) {
        this.representation = key;
    }

    public Object getRepresentation() {
        return representation;
    }
}
