package com.zennonex.com.spire.doc.packages;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.util.Base64;

/** Conversions between numbers, text and bytes. Byte forms are big-endian. */
public final class BigEndianCodec {

    private BigEndianCodec() {
    }

    /** The low {@code bits} bits of the value as a string of '0' and '1', most significant first. */
    public static String encodeBits(int value, int bits) {
        StringBuilder sb = new StringBuilder(bits);
        // Example: encodeBits(5, 4) gives "0101". bits 0 gives "". Java shifts an int by i mod 32,
        // so bits above 32 repeat the pattern.
        for (int i = bits - 1; i >= 0; i--) {
            sb.append(((value >>> i) & 1) != 0 ? '1' : '0');
        }
        return sb.toString();
    }

    /** The value rounded to the nearest int (half away from zero). */
    public static int encodeFloat(float value) {
        // 2.5 gives 3, -2.5 gives -3 and -2.4 gives -2. The cast gives Integer.MAX_VALUE or
        // MIN_VALUE for values out of int range, and 0 for NaN.
        return (int) (value < 0 ? -Math.floor(-value + 0.5f) : Math.floor(value + 0.5f));
    }

    /** The boolean unchanged, as the stored form of a flag. */
    public static boolean encodeBoolean(boolean value) {
        return value;
    }

    /** A code shifted into place, kept to 16 bits. */
    public static int packCode(int code) {
        // Example: 0x12345 gives 0x2345.
        return code & 0xFFFF;
    }

    /** The value in the given radix, upper case, without sign extension for negative values. */
    public static String toHexDigits(int value, int radix) {
        // Both branches are unsigned: -1 gives "FFFFFFFF" in radix 16 and thirty-two 1s in radix
        // 2. A radix outside 2 to 36 falls back to 10.
        String digits = radix == 16 ? Integer.toHexString(value) : Integer.toUnsignedString(value, radix);
        return digits.toUpperCase();
    }

    /** The bytes as base64 text. */
    public static String toBase64String(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    // ---- values of unknown type ----

    public static int toIntValue(Object value) {
        return toNumber(value).intValue();
    }

    public static long toLongValue(Object value) {
        return toNumber(value).longValue();
    }

    public static double toDoubleValue(Object value) {
        return toNumber(value).doubleValue();
    }

    public static float toSingleValue(Object value) {
        return toNumber(value).floatValue();
    }

    /**
     * The checks run in this order. A Character gives its code unit, a Boolean gives 1 or 0, and a
     * String goes through double. So toIntValue(" 3.7 ") is 3, and non-numeric text throws
     * NumberFormatException. null throws ClassCastException.
     */
    private static Number toNumber(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof Decimal) {
            return Decimal.toBigDecimal((Decimal) value);
        }
        if (value instanceof Character) {
            return (int) (Character) value;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        if (value instanceof String) {
            return Double.parseDouble(((String) value).trim());
        }
        throw new ClassCastException("not a number: " + (value == null ? "null" : value.getClass().getName()));
    }

    /** The value as bytes: a byte array as it is, a string as UTF-8, a number big-endian (a BigDecimal as scale and unscaled value). */
    public static byte[] toByteArray(Object value) {
        if (value == null) {
            // null gives null rather than throwing.
            return null;
        }
        if (value instanceof byte[]) {
            // The same array is returned, not a copy.
            return (byte[]) value;
        }
        if (value instanceof String) {
            return ((String) value).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }
        if (value instanceof Byte) {
            return new byte[] {(Byte) value};
        }
        if (value instanceof Short) {
            return ByteBuffer.allocate(2).putShort((Short) value).array();
        }
        if (value instanceof Integer) {
            return ByteBuffer.allocate(4).putInt((Integer) value).array();
        }
        if (value instanceof Long) {
            return ByteBuffer.allocate(8).putLong((Long) value).array();
        }
        if (value instanceof Float) {
            return ByteBuffer.allocate(4).putFloat((Float) value).array();
        }
        if (value instanceof Double) {
            return ByteBuffer.allocate(8).putDouble((Double) value).array();
        }
        if (value instanceof BigDecimal) {
            // Equal numbers give equal bytes: the scale (4 bytes) then the unscaled value, trailing zeros dropped.
            BigDecimal d = ((BigDecimal) value).signum() == 0 ? BigDecimal.ZERO : ((BigDecimal) value).stripTrailingZeros();
            byte[] unscaled = d.unscaledValue().toByteArray();
            return ByteBuffer.allocate(4 + unscaled.length).putInt(d.scale()).put(unscaled).array();
        }
        if (value instanceof java.math.BigInteger) {
            return ((java.math.BigInteger) value).toByteArray();
        }
        throw new ClassCastException("cannot convert to bytes: " + value.getClass().getName());
    }

    // ---- decimal conversions (checked: out of range throws ArithmeticException) ----

    private static BigDecimal truncated(Decimal value) {
        // Truncates toward zero: 255.9 gives 255 and -0.9 gives 0.
        return Decimal.toBigDecimal(value).setScale(0, RoundingMode.DOWN);
    }

    private static long inRange(Decimal value, long min, long max) {
        BigDecimal v = truncated(value);
        // The range is checked after truncation, so toByte accepts 255.9 and rejects 256.
        if (v.compareTo(BigDecimal.valueOf(min)) < 0 || v.compareTo(BigDecimal.valueOf(max)) > 0) {
            throw new ArithmeticException("Value was either too large or too small for the target type.");
        }
        return v.longValue();
    }

    public static byte toByte(Decimal value) {
        // The range is unsigned, 0 to 255, held in a signed byte: 200 comes back as -56.
        return (byte) inRange(value, 0, 255);
    }

    public static byte toSByte(Decimal value) {
        return (byte) inRange(value, Byte.MIN_VALUE, Byte.MAX_VALUE);
    }

    public static short toInt16(Decimal value) {
        return (short) inRange(value, Short.MIN_VALUE, Short.MAX_VALUE);
    }

    public static int toUInt16(Decimal value) {
        return (int) inRange(value, 0, 0xFFFF);
    }

    public static int toInt32(Decimal value) {
        return (int) inRange(value, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public static long toUInt32(Decimal value) {
        return inRange(value, 0, 0xFFFFFFFFL);
    }

    public static long toInt64(Decimal value) {
        return inRange(value, Long.MIN_VALUE, Long.MAX_VALUE);
    }

    /** The value as an unsigned 64-bit number held in a long. */
    public static long toUInt64(Decimal value) {
        BigDecimal v = truncated(value);
        // Values from 2^63 to 2^64 - 1 pass and come back negative as a long: 2^64 - 1 gives -1.
        if (v.signum() < 0 || v.toBigInteger().bitLength() > 64) {
            throw new ArithmeticException("Value was either too large or too small for a UInt64.");
        }
        return v.toBigInteger().longValue();
    }

    public static float toSingle(Decimal value) {
        return Decimal.toBigDecimal(value).floatValue();
    }

    public static double toDouble(Decimal value) {
        return Decimal.toBigDecimal(value).doubleValue();
    }

    /** True unless the value is zero. */
    public static boolean toBoolean(Decimal value) {
        // Any nonzero value, including a fraction such as 0.1, gives true.
        return Decimal.toBigDecimal(value).signum() != 0;
    }
}
