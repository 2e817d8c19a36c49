package com.zennonex.com.spire.doc.packages;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Hashes used as cache keys and image identities. */
public final class HashUtil {

    private HashUtil() {
    }

    /** The value as eight hexadecimal digits, for use in a key string. */
    public static String hash(int value) {
        // Always eight upper-case digits, with negatives in two's complement: 255 gives 000000FF
        // and -1 gives FFFFFFFF.
        return String.format("%08X", value);
    }

    /** The MD5 digest of the image bytes, which identifies the picture. */
    public static ImageHash computeHash(byte[] data) {
        try {
            return new ImageHash(MessageDigest.getInstance("MD5").digest(data));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected; it is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
