/*
 * Wraps one byte array, fixed at construction, and reads or writes 8-, 16- and 32-bit values at
 * caller-given offsets, most significant byte first. The unsigned readers widen the signed ones by
 * masking, and the Fixed accessors pass a 32-bit value through getInt and putInt. Offsets are cast
 * to int and must leave room for the whole value, or the array access throws.
 */
package com.zennonex.com.spire.doc.packages;

/** The bytes of a font table, read and written as big-endian values at given offsets. */
public class ByteBuffer {

    private final byte[] buffer;

    /** A zero-filled buffer of {@code size} bytes. */
    public ByteBuffer(long size) {
        // The size is cast to int, so it must fit in an int.
        this.buffer = new byte[(int) size];
    }

    /** A buffer over the given bytes (not copied). */
    public ByteBuffer(byte[] data) {
        this.buffer = data;
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public long getLength() {
        return buffer.length;
    }

    public byte readByte(long offset) {
        return buffer[(int) offset];
    }

    public byte getByte(long offset) {
        return buffer[(int) offset];
    }

    public short getShort(long offset) {
        int i = (int) offset;
        // Bytes 0x12, 0x34 give 0x1234; bytes 0xFF, 0xFE give the short -2, which getUShort masks
        // to 65534.
        return (short) (((buffer[i] & 0xFF) << 8) | (buffer[i + 1] & 0xFF));
    }

    public int getUShort(long offset) {
        return getShort(offset) & 0xFFFF;
    }

    public int getInt(long offset) {
        int i = (int) offset;
        return ((buffer[i] & 0xFF) << 24) | ((buffer[i + 1] & 0xFF) << 16)
                | ((buffer[i + 2] & 0xFF) << 8) | (buffer[i + 3] & 0xFF);
    }

    public long getUInt(long offset) {
        // Bytes FF FF FF FF read as -1 through getInt but as 4294967295 here.
        return getInt(offset) & 0xFFFFFFFFL;
    }

    public Fixed getFixed(long offset) {
        return new Fixed(getInt(offset));
    }

    public void putByte(byte value, long offset) {
        buffer[(int) offset] = value;
    }

    public void putShort(short value, long offset) {
        buffer[(int) offset] = (byte) (value >> 8);
        buffer[(int) offset + 1] = (byte) value;
    }

    public void putUShort(int value, long offset) {
        putShort((short) value, offset);
    }

    public void putInt(long value, long offset) {
        int i = (int) offset;
        // Only the low 32 bits of the long are written: 0x0A0B0C0D at offset 4 puts 0A, 0B, 0C, 0D
        // in bytes 4 to 7.
        buffer[i] = (byte) (value >> 24);
        buffer[i + 1] = (byte) (value >> 16);
        buffer[i + 2] = (byte) (value >> 8);
        buffer[i + 3] = (byte) value;
    }

    public void putFixed(Fixed value, long offset) {
        putInt(value.getValue(), offset);
    }
}
