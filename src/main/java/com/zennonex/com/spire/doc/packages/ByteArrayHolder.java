package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.crypto.params.KeyParameter;

/** Cipher parameters that hold key bytes. */
public class ByteArrayHolder extends KeyParameter {

    public ByteArrayHolder(byte[] key) {
        super(key);
    }

    /**
     * Only length bytes starting at offset go into the key.
     */
    public ByteArrayHolder(byte[] key, int offset, int length) {
        super(key, offset, length);
    }

    /** A copy of the key bytes. */
    public byte[] getBytes() {
        return getKey();
    }
}
