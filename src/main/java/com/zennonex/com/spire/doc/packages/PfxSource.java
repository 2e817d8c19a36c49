package com.zennonex.com.spire.doc.packages;

/** The bytes of a PFX (PKCS #12) file. */
public class PfxSource {

    private final byte[] data;

    public PfxSource(byte[] data) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        // Copied on the way in and out, so callers cannot alter the stored bytes.
        this.data = data.clone();
    }

    byte[] getData() {
        return data.clone();
    }
}
