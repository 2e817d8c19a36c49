package com.zennonex.com.spire.doc.packages;

import java.util.Arrays;

/** The digest of a picture's bytes; equal digests mean the same picture. */
public final class ImageHash {

    private final byte[] digest;

    public ImageHash(byte[] digest) {
        if (digest == null) {
            throw new IllegalArgumentException("digest");
        }
        // Copies the array so later changes to the caller's bytes cannot alter equality or the
        // hash code.
        this.digest = digest.clone();
    }

    /** A copy of the digest bytes. */
    public byte[] toBytes() {
        return digest.clone();
    }

    @Override
    public boolean equals(Object obj) {
        // Compares the digest contents, not array identity.
        return obj instanceof ImageHash && Arrays.equals(digest, ((ImageHash) obj).digest);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(digest);
    }
}
