package com.zennonex.com.spire.doc.packages;

import java.util.Base64;

/**
 * Numeric conversions between signed and unsigned values. The int argument is the type code of the
 * source value (6 byte, 8 unsigned 16-bit, 9 int, 10 unsigned 32-bit, 11 long, 13 float, 14 double):
 * an unsigned source held in a wider Java type is read without its sign.
 */
public final class ValueConverter {
    private ValueConverter() {
    }

    /**
     * Widens a value the way its source type code reads it: unsigned codes are zero-extended,
     * signed ones sign-extended. Example: -1 gives 255 with code 6 and -1 with code 5.
     */
    static long sourceBits(long value, int code) {
        switch (code) {
            case 3:
                // Code 3 maps any nonzero value to 1.
                return value != 0 ? 1 : 0;
            case 4:
            // Codes 4 and 8 both keep the low 16 bits unsigned, so -1 gives 65535.
            case 8:
                return value & 0xFFFFL;
            case 5:
                return (byte) value;
            case 6:
                return value & 0xFFL;
            case 7:
                return (short) value;
            case 9:
                return (int) value;
            case 10:
                return value & 0xFFFFFFFFL;
            default:
                // Any other code, including 11, passes the value through.
                return value;
        }
    }

    static long sourceBits(Object value, int code) {
        if (value == null) {
            // null counts as 0.
            return 0L;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1L : 0L;
        }
        if (value instanceof Character) {
            // A char widens to its unsigned UTF-16 value.
            return (Character) value;
        }
        // Any other non-Number throws ClassCastException.
        Number n = (Number) value;
        if (code == 13 || code == 14 || n instanceof Double || n instanceof Float) {
            // Floating values truncate toward zero with no masking: 3.9 gives 3 and NaN gives 0.
            return (long) n.doubleValue();
        }
        return sourceBits(n.longValue(), code);
    }

    public static int asInt(long value, int code) {
        // Keeps only the low 32 bits, so 0xFFFFFFFFL with code 10 returns -1.
        return (int) sourceBits(value, code);
    }

    public static long asLong(int value, int code) {
        return sourceBits(value, code);
    }

    public static long asLong(long value, int code) {
        return sourceBits(value, code);
    }

    public static long toLong(int value, int code) {
        return sourceBits(value, code);
    }

    public static long toLong(long value, int code) {
        return sourceBits(value, code);
    }

    public static long toLong(Long value, int code) {
        // A Long argument selects the Object overload, so null gives 0.
        return sourceBits(value, code);
    }

    /** The value read as an unsigned number of the source type. */
    public static int toUnsigned(Integer value, int code) {
        // A null Integer gives 0. Unsigned values above Integer.MAX_VALUE come back negative after
        // the int cast.
        return (int) sourceBits(value, code);
    }

    /** Returns the object as the given type, or null when it is not of that type. */
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object obj, Class<T> type) {
        // Also null for a null obj, since isInstance(null) is false.
        return type.isInstance(obj) ? (T) obj : null;
    }

    public static <T> T castValue(Object obj, Class<T> type) {
        return cast(obj, type);
    }

    public static boolean isInstance(Object obj, Class<?> type) {
        return type.isInstance(obj);
    }

    /** The runtime type of a class literal. */
    public static Class<?> typeOf(Class<?> type) {
        return type;
    }

    /** Decodes a base64 data attribute; text that is not base64 is kept as it is. */
    public static Object convert(String value) {
        if (value == null) {
            // null gives an empty byte array, not null.
            return new byte[0];
        }
        try {
            // Line breaks are removed first because the basic decoder rejects them. Other inner
            // whitespace still fails decoding.
            return Base64.getDecoder().decode(value.trim().replaceAll("[\\r\\n]", ""));
        } catch (IllegalArgumentException e) {
            // The result is then a String rather than a byte[], so callers must check the type.
            return value;
        }
    }
}
