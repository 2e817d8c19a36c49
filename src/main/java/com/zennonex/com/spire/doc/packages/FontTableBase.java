package com.zennonex.com.spire.doc.packages;

/**
 * A record of the Word binary format that reads itself from a little-endian reader and writes
 * itself back in the same layout. Records made of parts read and write them through readFrom and
 * writeTo.
 */
public abstract class FontTableBase {

    /** Reads the fields of the record. */
    public void read(BinaryReader reader) {
        // Subclasses either override read and write directly or supply readFrom and writeTo; a
        // record with neither throws when used.
        readFrom(reader);
    }

    /** Writes the fields of the record in the layout read. */
    public void write(BinaryWriter writer) {
        writeTo(writer);
    }

    /** Reads the parts of a record made of parts. */
    public void readFrom(BinaryReader reader) {
        throw new UnsupportedOperationException();
    }

    /** Writes the parts of a record made of parts. */
    public void writeTo(BinaryWriter writer) {
        throw new UnsupportedOperationException();
    }
}
