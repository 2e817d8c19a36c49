package com.zennonex.com.spire.doc.packages;

/** A key derivation function built on a MAC. */
public interface EncryptedStream {

    void init(KdfParameters parameters);

    /**
     * The MAC this derivation is built on.
     */
    MessageAuthenticator getStream();

    /** Fills length bytes of output from offset with derived bytes; returns length. */
    int generateBytes(byte[] output, int offset, int length) throws StreamException, IllegalArgumentException;
}
