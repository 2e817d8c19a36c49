/*
 * Declares conversions of a value into each base type, each taking a format provider, plus a type
 * code and a conversion to a type given at run time.
 */
package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.System.DateTime;

/** A value that converts itself to the other base value types. */
public interface Convertible {

    int getTypeCode();

    boolean toBoolean(FormatProvider provider);

    char toChar(FormatProvider provider);

    byte toSByte(FormatProvider provider);

    byte toByte(FormatProvider provider);

    short toInt16(FormatProvider provider);

    /**
     * Unsigned 16- and 32-bit results come back in the next wider signed type, int and long, so
     * their whole range fits.
     */
    int toUInt16(FormatProvider provider);

    int toInt32(FormatProvider provider);

    long toUInt32(FormatProvider provider);

    long toInt64(FormatProvider provider);

    long toUInt64(FormatProvider provider);

    float toSingle(FormatProvider provider);

    double toDouble(FormatProvider provider);

    Decimal toDecimal(FormatProvider provider);

    DateTime toDateTime(FormatProvider provider);

    String toString(FormatProvider provider);

    Object toType(Type targetType, FormatProvider provider);
}
