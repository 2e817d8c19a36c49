package com.zennonex.com.spire.doc.packages;

/** A record of fixed layout that reads itself from a stream and writes itself back. */
public abstract class RecordBase {

    public abstract void readFrom(BinaryStreamReader reader);

    /**
     * Writes the same fixed layout that readFrom reads.
     */
    public abstract void writeTo(BinaryStreamWriter writer);
}
