package com.zennonex.com.spire.doc.packages;

/** A font file held in memory. */
public class ByteFontSource extends FontFile {

    private final byte[] data;

    public ByteFontSource(byte[] data) {
        // The null check runs after super(data), since the call to super must come first.
        super(data);
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        this.data = data;
    }

    /** The bytes of the font file (not copied). */
    public byte[] getBytes() {
        return data;
    }

    /** A new stream over the font bytes. */
    @Override
    public FontStream openStream() {
        return new FontStream(data);
    }
}
