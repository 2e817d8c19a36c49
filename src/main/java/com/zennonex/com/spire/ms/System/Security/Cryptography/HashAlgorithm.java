package com.zennonex.com.spire.ms.System.Security.Cryptography;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A hash function over {@link MessageDigest}, fed all at once ({@link #computeHash(byte[])}) or
 * block by block ({@link #transformBlock} then {@link #transformFinalBlock}).
 */
public abstract class HashAlgorithm {

    private final MessageDigest digest;
    private byte[] hashValue;

    protected HashAlgorithm(String algorithm) {
        try {
            this.digest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] computeHash(byte[] buffer) {
        return computeHash(buffer, 0, buffer.length);
    }

    public byte[] computeHash(byte[] buffer, int offset, int count) {
        digest.update(buffer, offset, count);
        hashValue = digest.digest();
        return hashValue.clone();
    }

    /** Hashes {@code count} bytes, copies them to {@code output} when it is given and tells their number. */
    public int transformBlock(byte[] input, int offset, int count, byte[] output, int outputOffset) {
        digest.update(input, offset, count);
        if (output != null && (output != input || offset != outputOffset)) {
            System.arraycopy(input, offset, output, outputOffset, count);
        }
        return count;
    }

    /** Hashes the last {@code count} bytes, ends the hash and hands back a copy of those bytes. */
    public byte[] transformFinalBlock(byte[] input, int offset, int count) {
        digest.update(input, offset, count);
        hashValue = digest.digest();
        byte[] copy = new byte[count];
        System.arraycopy(input, offset, copy, 0, count);
        return copy;
    }

    /** The hash of the data fed so far, once it has been ended. */
    public byte[] getHash() {
        if (hashValue == null) {
            throw new IllegalStateException("Hash must be finalized before the hash value is retrieved.");
        }
        return hashValue.clone();
    }

    /** Starts a new hash, dropping what was fed. */
    public void initialize() {
        digest.reset();
    }

    /** Drops the state and the last hash. */
    public void clear() {
        digest.reset();
        hashValue = null;
    }
}
