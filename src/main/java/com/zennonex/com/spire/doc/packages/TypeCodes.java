/*
 * Gives an int code for the boxed class of a value.
 */
package com.zennonex.com.spire.doc.packages;

/** The type codes of boxed values: 3 boolean, 4 char, 6 byte, 7 short, 9 int, 11 long, 13 float, 14 double, 15 decimal, 16 date, 18 string, 1 anything else. */
public final class TypeCodes {

    private TypeCodes() {
    }

    /**
     * Compares classes by identity, so primitive classes such as int.class, subclasses and null
     * all get 1; BigDecimal, not Decimal, maps to 15.
     */
    public static int getTypeCodeOf(Class<?> type) {
        if (type == Boolean.class) {
            return 3;
        }
        if (type == Character.class) {
            return 4;
        }
        if (type == Byte.class) {
            return 6;
        }
        if (type == Short.class) {
            return 7;
        }
        if (type == Integer.class) {
            return 9;
        }
        if (type == Long.class) {
            return 11;
        }
        if (type == Float.class) {
            return 13;
        }
        if (type == Double.class) {
            return 14;
        }
        if (type == java.math.BigDecimal.class) {
            return 15;
        }
        if (type == com.zennonex.com.spire.ms.System.DateTime.class) {
            return 16;
        }
        if (type == String.class) {
            return 18;
        }
        return 1;
    }
}
