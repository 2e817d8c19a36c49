package com.zennonex.com.spire.doc.packages;

/** Little-endian values in byte arrays, with an index that moves past what was read or written. */
public final class ByteCodec {

    private ByteCodec() {
    }

    /** Writes a 32-bit value at {@code index[0]} and advances the index by 4. */
    public static void writeInt32(byte[] buffer, int[] index, int value) {
        int i = index[0];
        buffer[i] = (byte) value;
        buffer[i + 1] = (byte) (value >>> 8);
        buffer[i + 2] = (byte) (value >>> 16);
        buffer[i + 3] = (byte) (value >>> 24);
        // The index is a one-element array so the caller sees the advanced position.
        index[0] = i + 4;
    }

    /** Copies {@code data} to {@code index[0]} and advances the index by its length. */
    public static void writeBytes(byte[] buffer, int[] index, byte[] data) {
        System.arraycopy(data, 0, buffer, index[0], data.length);
        index[0] += data.length;
    }

    /** Reads a 32-bit value at {@code index[0]} and advances the index by 4. */
    public static int readInt32(byte[] buffer, int[] index) {
        int value = bytesToInt32(buffer, index[0]);
        index[0] += 4;
        return value;
    }

    /** Reads {@code length} bytes at {@code index[0]} and advances the index by {@code length}. */
    public static byte[] readBytes(byte[] buffer, int length, int[] index) {
        byte[] result = new byte[length];
        System.arraycopy(buffer, index[0], result, 0, length);
        index[0] += length;
        return result;
    }

    public static byte[] shortToBytes(int value) {
        // Only the low 16 bits are kept, low byte first; 0x1234 becomes 34 12.
        return new byte[] {(byte) value, (byte) (value >>> 8)};
    }

    public static byte[] intToBytes(int value) {
        return new byte[] {(byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24)};
    }

    public static byte[] longToBytes(long value) {
        byte[] b = new byte[8];
        for (int i = 0; i < 8; i++) {
            // Byte i holds bits 8i to 8i+7, so the lowest byte comes first.
            b[i] = (byte) (value >>> (8 * i));
        }
        return b;
    }

    public static short bytesToInt16(byte[] data, int offset) {
        return (short) ((data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8));
    }

    public static int bytesToUInt16(byte[] data, int offset) {
        // The mask undoes sign extension; bytes FF FF give 65535 instead of -1.
        return bytesToInt16(data, offset) & 0xFFFF;
    }

    public static int bytesToInt32(byte[] data, int offset) {
        return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8)
                | ((data[offset + 2] & 0xFF) << 16) | ((data[offset + 3] & 0xFF) << 24);
    }

    /** The little-endian value of the (up to 8) bytes from {@code offset}; 4 bytes give an unsigned value. */
    public static long bytesToLong(byte[] data, int offset) {
        // Stops at the end of the array, so fewer than 8 remaining bytes give a shorter value.
        int count = Math.min(8, data.length - offset);
        long value = 0;
        // Starts from the last byte so the first byte ends up lowest; bytes 01 02 give 0x0201.
        for (int i = count - 1; i >= 0; i--) {
            value = (value << 8) | (data[offset + i] & 0xFF);
        }
        return value;
    }
}
