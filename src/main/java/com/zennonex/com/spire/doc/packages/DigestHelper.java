/*
 * Hashes a whole byte array with Bouncy Castle's SHA-1 and returns the 20-byte digest; each call
 * uses a fresh digest.
 */
package com.zennonex.com.spire.doc.packages;

import org.bouncycastle.crypto.digests.SHA1Digest;

/** Computes the SHA-1 digest of content. */
public class DigestHelper {

    public byte[] computeDigest(byte[] data) {
        SHA1Digest digest = new SHA1Digest();
        digest.update(data, 0, data.length);
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        return hash;
    }
}
