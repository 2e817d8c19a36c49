package com.zennonex.com.spire.doc.packages;

/** Unsigned widening, narrowing and type checks of the image writers. */
public final class BitUtils {

    private BitUtils() {
    }

    /** The value read as unsigned for the unsigned type codes (6 byte, 8 short, 10 int). */
    public static int toUnsigned(Object value, int typeCode) {
        // value must be a Number. A byte of -1 with code 6 gives 255 and a short of -1 with code 8
        // gives 65535. Other codes keep the low 32 bits, so -1 stays -1.
        long v = ((Number) value).longValue();
        switch (typeCode) {
            case 6:
                return (int) (v & 0xFF);
            case 8:
                return (int) (v & 0xFFFF);
            default:
                return (int) v;
        }
    }

    public static boolean isInstance(Object obj, Class<?> type) {
        return type.isInstance(obj);
    }

    public static <T> T cast(Object obj, Class<T> type) {
        return type.cast(obj);
    }

    /** The low 8 bits of the value. */
    public static byte truncateToByte(int value, int typeCode) {
        // typeCode is not used; 300 gives 44.
        return (byte) value;
    }

    /** The low 16 bits of the value. */
    public static short truncate(int value, int typeCode) {
        // typeCode is not used; 70000 gives 4464.
        return (short) value;
    }
}
