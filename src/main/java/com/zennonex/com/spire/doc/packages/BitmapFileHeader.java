package com.zennonex.com.spire.doc.packages;

/** The 14-byte header of a BMP file: "BM", the file size and the offset of the pixel data. */
public class BitmapFileHeader {

    public static final int SIZE = 14;

    public int fileSize;
    public int dataOffset;

    public void write(BinaryWriter writer) {
        writer.writeByte((byte) 'B');
        writer.writeByte((byte) 'M');
        writer.writeInt(fileSize);
        // The two reserved 16-bit words are written together as one zero int.
        writer.writeInt(0);
        writer.writeInt(dataOffset);
    }

    public void read(StreamReader reader) {
        // The "BM" signature is skipped and not checked.
        reader.readShort();
        fileSize = reader.readInt();
        reader.readInt();
        dataOffset = reader.readInt();
    }
}
