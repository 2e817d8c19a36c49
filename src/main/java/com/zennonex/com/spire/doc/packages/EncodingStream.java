package com.zennonex.com.spire.doc.packages;

/** Encodes chars to bytes piece by piece, under an encode policy. */
public abstract class EncodingStream {

    private EncodePolicy encodePolicy;

    public void setEncodePolicy(EncodePolicy policy) {
        // A null policy is refused here, so the field is null only until this is first called.
        if (policy == null) {
            throw new ArgumentNullException("policy");
        }
        this.encodePolicy = policy;
    }

    /** The number of bytes the chars encode to; flush ends the input. */
    public abstract int countEncodedBytes(char[] chars, int offset, int count, boolean flush);

    /** Encodes the chars into bytes and returns the number of bytes written. */
    public abstract int encodeChars(char[] chars, int offset, int count, byte[] bytes, int byteOffset, boolean flush);
}
