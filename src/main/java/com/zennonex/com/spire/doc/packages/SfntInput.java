package com.zennonex.com.spire.doc.packages;

/** Reads the big-endian values of a font file held in memory, at the position of its stream. */
public class SfntInput {
    private final ByteArrayStream stream;
    private long tableEnd = -1;

    public SfntInput(byte[] data) {
        this.stream = new ByteArrayStream(data);
    }

    /** The stream whose position the reads start at. */
    public ByteArrayStream getPositioner() {
        return stream;
    }

    public int readUnsignedByte() {
        int b = stream.readByte();
        // A negative value means the data has ended; it becomes a FontException instead of being
        // returned as a byte.
        if (b < 0) {
            throw new FontException("unexpected end of the font data");
        }
        return b;
    }

    public byte readByte() {
        return (byte) readUnsignedByte();
    }

    public int readUnsignedShort() {
        // Big-endian, with the first byte high; for example, 01 02 gives 258.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public short readShort() {
        return (short) readUnsignedShort();
    }

    /** A 32-bit value as an int (values of 2^31 and more come out negative). */
    public int readUnsignedInt() {
        // For example, bytes FF FF FF FF give -1 here and 4294967295 from readUnsignedInt2.
        return (readUnsignedShort() << 16) | readUnsignedShort();
    }

    /** A 32-bit unsigned value. */
    public long readUnsignedInt2() {
        return readUnsignedInt() & 0xFFFFFFFFL;
    }

    /** A 16.16 fixed-point value. */
    public float readFixed() {
        // Read as signed, so for example 0x00018000 gives 1.5 and 0xFFFF0000 gives -1.0.
        return readUnsignedInt() / 65536f;
    }

    public byte[] readBytes(int count) {
        byte[] bytes = new byte[count];
        int read = 0;
        while (read < count) {
            // read may return fewer bytes than asked for, so the loop goes on until count bytes
            // have arrived; a result of 0 or less throws instead of looping forever.
            int n = stream.read(bytes, read, count - read);
            if (n <= 0) {
                throw new FontException("unexpected end of the font data");
            }
            read += n;
        }
        return bytes;
    }

    /** The bytes of a tag, such as the four letters of a table tag. */
    public byte[] readTagBytes(int count) {
        return readBytes(count);
    }

    public long getPosition() {
        return stream.getPosition();
    }

    public void setPosition(long position) {
        stream.setPosition(position);
    }

    public long getLength() {
        return stream.getLength();
    }

    /** The end of the table last sought, or the end of the data when none was. */
    public long getTableEnd() {
        // A negative tableEnd means none was set; the setter takes any value.
        return tableEnd >= 0 ? tableEnd : stream.getLength();
    }

    public void setTableEnd(long value) {
        tableEnd = value;
    }
}
