package com.zennonex.com.spire.doc.packages;

/** Reads little-endian values from a stream or a byte array. */
public class DataReader {

    private final StreamAdapter input;

    /** A reader over any stream of this package, a java.io.InputStream or a byte array. */
    public DataReader(Object stream) {
        this.input = new StreamAdapter(stream);
    }

    public long getPosition() {
        return input.getPosition();
    }

    public void setPosition(long position) {
        input.setPosition(position);
    }

    public long getLength() {
        return input.getLength();
    }

    public byte readByte() {
        // The cast keeps the low 8 bits of the value read.
        return (byte) input.readByte();
    }

    public byte[] readBytes(int count) {
        byte[] b = new byte[count];
        input.readFully(b, 0, count);
        return b;
    }

    public short readShort() {
        byte[] b = readBytes(2);
        // Little-endian: the bytes 0x34, 0x12 give 0x1234.
        return (short) ((b[0] & 0xFF) | ((b[1] & 0xFF) << 8));
    }

    public int readInt() {
        byte[] b = readBytes(4);
        return (b[0] & 0xFF) | ((b[1] & 0xFF) << 8) | ((b[2] & 0xFF) << 16) | ((b[3] & 0xFF) << 24);
    }

    public long readLong() {
        // The mask stops the low word from sign-extending. Java evaluates the left readInt first,
        // so the first four bytes form the low half.
        return (readInt() & 0xFFFFFFFFL) | ((long) readInt() << 32);
    }

    public void close() {
        input.close();
    }
}
