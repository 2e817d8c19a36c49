package com.zennonex.com.spire.doc.packages;

/**
 * A packed 32-bit value read from a record: a point or size with two 16-bit halves, or an old
 * 4-byte border descriptor (Brc80).
 */
public class FixedReader {

    /** The RGB values of the 17 Word colour indexes (0 is automatic, stored as 0xFF000000). */
    private static final int[] ICO_COLORS = {
        0xFF000000, 0x000000, 0x0000FF, 0x00FFFF, 0x00FF00, 0xFF00FF, 0xFF0000, 0xFFFF00, 0xFFFFFF,
        0x000080, 0x008080, 0x008000, 0x800080, 0x800000, 0x808000, 0x808080, 0xC0C0C0
    };

    private int value;

    public FixedReader() {
    }

    public FixedReader(int value) {
        this.value = value;
    }

    /** The packed value. */
    public int getValue() {
        return value;
    }

    /** Reads the packed value (4 bytes, little-endian). */
    public void read(BinaryStreamReader reader) {
        this.value = reader.readInt32();
    }

    /** Writes the packed value (4 bytes, little-endian). */
    public void write(BinaryStreamWriter writer) {
        writer.writeInt32(value);
    }

    /**
     * The border described by the value read as a Brc80 (line width, border type, colour index,
     * space, shadow and frame flags), turned into the 8-byte Brc form and read by a BorderDescriptor.
     */
    public BorderDescriptor getDescriptor() {
        // For example, 0x00060104 gives line width 4, type 1, colour index 6 and flags 0.
        int lineWidth = value & 0xFF;
        int type = (value >>> 8) & 0xFF;
        int ico = (value >>> 16) & 0xFF;
        int flags = (value >>> 24) & 0xFF; // dptSpace (5 bits), fShadow, fFrame
        // Indexes past 16 fall back to automatic.
        int rgb = ico < ICO_COLORS.length ? ICO_COLORS[ico] : 0xFF000000;
        // COLORREF is stored red, green, blue, then a flag byte (0xFF for automatic).
        byte[] brc = new byte[8];
        // Bytes 0 to 2 take red, green and blue from 0x00RRGGBB. Byte 3 takes the top byte, so it
        // is 0xFF for automatic and 0 for every other index.
        brc[0] = (byte) (rgb >>> 16);
        brc[1] = (byte) (rgb >>> 8);
        brc[2] = (byte) rgb;
        brc[3] = (byte) (rgb >>> 24);
        brc[4] = (byte) lineWidth;
        brc[5] = (byte) type;
        // The whole top byte of the Brc80 (space and both flags) is copied as it is.
        brc[6] = (byte) flags;
        brc[7] = 0;
        BorderDescriptor descriptor = new BorderDescriptor();
        descriptor.read(new DataReader(new ByteArrayStream(brc)));
        return descriptor;
    }
}
