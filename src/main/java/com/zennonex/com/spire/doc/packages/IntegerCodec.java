/*
 * Stateless helpers that hand 32-bit reads and writes to the given reader or writer. The private
 * constructor stops instances.
 */
package com.zennonex.com.spire.doc.packages;

/** Reads and writes 32-bit record fields, little-endian. */
public final class IntegerCodec {

    private IntegerCodec() {
    }

    public static int readInt32(BinaryStreamReader reader) {
        return reader.readInt32();
    }

    public static void writeInt32(BinaryStreamWriter writer, int value) {
        writer.writeInt32(value);
    }
}
