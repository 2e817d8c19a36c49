package com.zennonex.com.spire.doc.packages;

/** A font program held in memory, handed to the font service to load. */
public class BytesSource extends ByteFontSource {

    public BytesSource(byte[] data) {
        // The null check is in ByteFontSource, which throws ArgumentNullException.
        super(data);
    }
}
