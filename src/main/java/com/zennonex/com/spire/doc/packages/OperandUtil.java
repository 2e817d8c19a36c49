package com.zennonex.com.spire.doc.packages;

/** Values inside sprm operands. */
public final class OperandUtil {

    private OperandUtil() {
    }

    /** The unsigned little-endian 32-bit value at {@code offset}. */
    public static long readUInt32(byte[] operand, int offset) {
        // The value is returned as a long so values above 2^31 - 1 stay positive.
        return ByteReader.readUInt32(operand, offset);
    }
}
