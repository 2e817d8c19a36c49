package com.zennonex.com.spire.doc.packages;

/** The 10-byte PANOSE classification of a font. */
public class FontMetricsTable extends FontTableBase {

    private byte[] panose = new byte[10];

    /** A classification with every byte zero (any). */
    public static FontMetricsTable createEmpty() {
        return new FontMetricsTable();
    }

    @Override
    public void read(BinaryReader reader) {
        // copyOf pads with zero bytes or cuts to ten, so the field always holds exactly ten bytes
        // whatever the reader returns.
        byte[] data = reader.readBytes(10);
        panose = java.util.Arrays.copyOf(data, 10);
    }

    @Override
    public void write(BinaryWriter writer) {
        // Always ten bytes, all zero for an empty classification.
        writer.writeBytes(panose);
    }
}
