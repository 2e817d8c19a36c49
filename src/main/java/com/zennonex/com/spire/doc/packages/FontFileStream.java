package com.zennonex.com.spire.doc.packages;

/** A font file stream of a font program (FontFile, or one of its kinds): the bytes it holds. */
public class FontFileStream {

    /** The bytes of the stream, or null while it holds none. */
    public byte[] data;

    /** The program the stream belongs to. */
    private final EmbeddedFont.Program owner;

    public FontFileStream(EmbeddedFont.Program owner) {
        this.owner = owner;
    }

    /** Hands out the bytes, from offset 0, and their length. */
    public void readData(byte[][] bytes, long[] offset, long[] length) {
        // The caller's one-element arrays are filled. The offset is always 0, and the length is 0
        // while data is null.
        bytes[0] = data;
        offset[0] = 0;
        length[0] = data == null ? 0 : data.length;
    }
}
