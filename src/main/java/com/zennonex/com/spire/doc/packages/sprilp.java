package com.zennonex.com.spire.doc.packages;

/**
 * Casts and numeric conversions. The int argument of the conversions is the type code of the
 * source value (see ValueConverter): an unsigned source is read without its sign.
 */
public final class sprilp {
    /**
     * Holds only static helpers.
     */
    private sprilp() {
    }

    /** Returns the object as the given type, or null when it is not of that type. */
    @SuppressWarnings("unchecked")
    public static <T> T spr___22040(Object obj, Class<T> type) {
        // Null or another type gives null instead of a ClassCastException.
        return type.isInstance(obj) ? (T) obj : null;
    }

    /** Whether the object is of the given type. */
    public static boolean spr___22020(Object obj, Class<?> type) {
        return type.isInstance(obj);
    }

    /** The type description of a class. */
    public static spremu spr___12560(Class<?> type) {
        return new spremu(type);
    }

    /** Boxes a value. */
    public static Object spr___20599(Object value) {
        return value;
    }

    /** To a 32-bit int. */
    public static int spr___22023(long value, int code) {
        // Narrowing keeps the low 32 bits of the source value.
        return (int) ValueConverter.sourceBits(value, code);
    }

    public static int spr___22023(Object value, int code) {
        return (int) ValueConverter.sourceBits(value, code);
    }

    /** To a double. */
    public static double spr___22029(long value, int code) {
        return ValueConverter.sourceBits(value, code);
    }

    /** To a 64-bit long. */
    public static long spr___22030(long value, int code) {
        return ValueConverter.sourceBits(value, code);
    }

    public static long spr___22030(Object value, int code) {
        return ValueConverter.sourceBits(value, code);
    }

    /** To an int, for values that fit in 32 bits. */
    public static int spr___22041(long value, int code) {
        return (int) ValueConverter.sourceBits(value, code);
    }

    public static int spr___22041(Object value, int code) {
        return (int) ValueConverter.sourceBits(value, code);
    }

    /** To a byte. */
    public static byte spr〧__104(long value, int code) {
        // Keeps the low 8 bits, so 300 gives 44.
        return (byte) ValueConverter.sourceBits(value, code);
    }
}
