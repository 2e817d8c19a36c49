/*
 * Turns a content key's representation into raw bytes. A JCA key gives its encoded form and a byte
 * array gives a copy. Anything else throws.
 */
package com.zennonex.com.spire.doc.packages;

/** Gives the raw bytes of a content key. */
public final class KeyEncoding {

    private KeyEncoding() {
    }

    public static byte[] getKeyBytes(ContentKey key) {
        Object representation = key.getRepresentation();
        if (representation instanceof java.security.Key) {
            byte[] encoded = ((java.security.Key) representation).getEncoded();
            // A JCA key without an encoding returns null here and falls through to the exception.
            if (encoded != null) {
                return encoded;
            }
        } else if (representation instanceof byte[]) {
            // The clone keeps callers from changing the stored key bytes.
            return ((byte[]) representation).clone();
        }
        throw new IllegalArgumentException("unknown key representation");
    }
}
