package com.zennonex.com.spire.doc.packages;

/** The BITMAPINFOHEADER of a device-independent bitmap, little-endian. */
public class BitmapInfoHeader {

    public static final int SIZE = 40;

    /**
     * The header size defaults to 40 and is written as it stands; a subclass with a longer layout
     * sets its own.
     */
    public int headerSize = SIZE;
    public int width;
    public int height;
    public int planes = 1;
    public int bitCount;
    public int compression;
    public int sizeImage;
    public int xPelsPerMeter;
    public int yPelsPerMeter;
    public int colorsUsed;
    public int colorsImportant;

    public static BitmapInfoHeader fromReader(StreamReader reader) {
        BitmapInfoHeader header = new BitmapInfoHeader();
        header.read(reader);
        return header;
    }

    /** Reads the header; for a header longer than 40 bytes only the first 40 are read. */
    public void read(StreamReader reader) {
        headerSize = reader.readInt();
        width = reader.readInt();
        height = reader.readInt();
        // The 16-bit fields are read as unsigned values.
        planes = reader.readShort() & 0xFFFF;
        bitCount = reader.readShort() & 0xFFFF;
        compression = reader.readInt();
        sizeImage = reader.readInt();
        xPelsPerMeter = reader.readInt();
        yPelsPerMeter = reader.readInt();
        colorsUsed = reader.readInt();
        colorsImportant = reader.readInt();
    }

    public void write(BinaryWriter writer) {
        writer.writeInt(headerSize);
        writer.writeInt(width);
        writer.writeInt(height);
        writer.writeShort((short) planes);
        writer.writeShort((short) bitCount);
        writer.writeInt(compression);
        writer.writeInt(sizeImage);
        writer.writeInt(xPelsPerMeter);
        writer.writeInt(yPelsPerMeter);
        writer.writeInt(colorsUsed);
        writer.writeInt(colorsImportant);
    }

    public int getHeaderSize() {
        return headerSize;
    }

    /**
     * Bytes of the colour table that follows the header: four per colour, the colours used or,
     * for up to 8 bits per pixel, one per possible value; three masks for BI_BITFIELDS in a
     * 40-byte header.
     */
    public int getColorTableSize() {
        int colors = colorsUsed;
        // When colorsUsed is 0 at 1 to 8 bits per pixel, the table is full. At 8 bits that is 256
        // * 4 = 1024 bytes.
        if (colors == 0 && bitCount > 0 && bitCount <= 8) {
            colors = 1 << bitCount;
        }
        // With BI_BITFIELDS (3) after a plain 40-byte header, the three masks follow as 12 bytes;
        // longer headers hold the masks inside themselves. A 16-bit bit-field bitmap with
        // colorsUsed 0 gives 12.
        int masks = compression == 3 && headerSize == SIZE ? 12 : 0;
        return colors * 4 + masks;
    }

    /** Bytes of the colour table after the header (what the bitmap readers copy with it). */
    public int getImageSize() {
        return getColorTableSize();
    }
}
