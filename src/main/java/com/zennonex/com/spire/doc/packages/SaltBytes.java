package com.zennonex.com.spire.doc.packages;

/** The salt of a password-based key derivation, held as a private copy. */
public class SaltBytes {

    private final byte[] bytes;

    public SaltBytes(byte[] bytes) {
        // Copied both in and out, so callers cannot change the salt afterwards; null bytes throw
        // NullPointerException.
        this.bytes = bytes.clone();
    }

    public SaltBytes(SaltBytes salt) {
        // Goes through the array constructor, so the source's bytes are cloned again.
        this(salt.bytes);
    }

    /** A copy of the salt bytes. */
    public byte[] getBytes() {
        return bytes.clone();
    }
}
