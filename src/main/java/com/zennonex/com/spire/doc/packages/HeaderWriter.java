package com.zennonex.com.spire.doc.packages;

/** Writes the 8-byte TIFF header: byte order, 42 and the offset of the first directory (8). */
public final class HeaderWriter {

    private HeaderWriter() {
    }

    public static void writeHeader(DataWriter output) {
        // The byte order mark comes first, so a reader knows how to read the 42 after it.
        output.writeShort(output.getByteOrder());
        output.writeShort(42);
        // Offset 8 places the first directory directly after this 8-byte header.
        output.writeInt(8);
    }
}
