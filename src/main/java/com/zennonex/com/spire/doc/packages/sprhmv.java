package com.zennonex.com.spire.doc.packages;

/** A growable stream in memory. */
public class sprhmv extends ByteArrayStream {
    public sprhmv() {
    }

    public sprhmv(byte[] data) {
        super(data);
    }

    /** The bytes of the stream. */
    public byte[] spr___5007() {
        // The bytes come from the base stream's toByteArray.
        return toByteArray();
    }
}
