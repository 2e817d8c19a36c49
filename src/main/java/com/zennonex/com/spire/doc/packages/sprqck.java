package com.zennonex.com.spire.doc.packages;

/** Hands out a stream over the bytes of one font file. */
public class sprqck {
    private final byte[] data;

    public sprqck(byte[] data) {
        this.data = data;
    }

    /** A new stream over the bytes. */
    public sprxif spr___13654() {
        return new EntryStream(new ByteArrayStream(data));
    }

    /** Whether the caller is to close the stream it was handed. */
    public boolean spr___13653() {
        return true;
    }
}
