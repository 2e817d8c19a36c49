package com.zennonex.com.spire.doc.packages;

/** Byte array helpers. */
public final class ByteUtil {

    private ByteUtil() {
    }

    /** True when both arrays are null, or hold the same bytes. */
    public static boolean areEqual(byte[] a, byte[] b) {
        // Null equals only null; an empty array does not equal null.
        return java.util.Arrays.equals(a, b);
    }

    /** A hash of the bytes; 0 for null. */
    public static int calculateHash(byte[] data) {
        // An empty array hashes to 1, so it differs from null.
        return data == null ? 0 : java.util.Arrays.hashCode(data);
    }

    /** The signed 16-bit big-endian value at {@code offset}. */
    public static short readShort(byte[] data, int offset) {
        // Big-endian, unlike writeInt and toBytes in this class.
        return (short) (((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF));
    }

    /** Writes a 32-bit value little-endian at {@code offset}. */
    public static void writeInt(int value, byte[] buffer, int offset) {
        buffer[offset] = (byte) value;
        buffer[offset + 1] = (byte) (value >>> 8);
        buffer[offset + 2] = (byte) (value >>> 16);
        buffer[offset + 3] = (byte) (value >>> 24);
    }

    /** The low 32 bits of the value, little-endian. */
    public static byte[] toBytes(long value) {
        // Higher bits are dropped; 0x0102030405L gives 05 04 03 02.
        return new byte[] {(byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24)};
    }

    /** The 16 bytes of a GUID, in the order the GUID itself gives them. */
    public static byte[] guidToBytes(TempDirectory guid) {
        return guid.toByteArray();
    }
}
