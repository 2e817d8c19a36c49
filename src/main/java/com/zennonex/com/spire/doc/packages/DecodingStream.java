package com.zennonex.com.spire.doc.packages;

/** Decodes bytes to chars piece by piece, under a decode policy. */
public abstract class DecodingStream {

    /**
     * Null until set; the setter refuses null, so once set it stays non-null.
     */
    private DecodePolicy decodePolicy;

    public void setDecodePolicy(DecodePolicy policy) {
        if (policy == null) {
            throw new ArgumentNullException("policy");
        }
        this.decodePolicy = policy;
    }

    /** Decodes the bytes into chars and returns the number of chars written. */
    public abstract int decodeChars(byte[] bytes, int offset, int count, char[] chars, int charOffset);

    /** The number of chars the bytes decode to. */
    public abstract int countDecodedChars(byte[] bytes, int offset, int count);
}
