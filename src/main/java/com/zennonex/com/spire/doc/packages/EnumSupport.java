package com.zennonex.com.spire.doc.packages;

import java.lang.reflect.Method;

/** Checks on the values of enumerations. */
public final class EnumSupport {

    private EnumSupport() {
    }

    /**
     * Whether the enumeration has a constant of the value: the number its getValue() gives, or its
     * ordinal when it has no such method.
     */
    public static boolean isDefined(Class<?> type, long value) {
        // A class that is not an enum has no constants, so no value counts as defined for it.
        Object[] constants = type.getEnumConstants();
        if (constants == null) {
            return false;
        }
        Method getValue;
        try {
            // getMethod finds only public methods, so a non-public getValue leaves every constant
            // counted by its ordinal.
            getValue = type.getMethod("getValue");
        } catch (NoSuchMethodException e) {
            getValue = null;
        }
        for (Object constant : constants) {
            long number;
            if (getValue != null) {
                try {
                    number = ((Number) getValue.invoke(constant)).longValue();
                } catch (ReflectiveOperationException | ClassCastException e) {
                    // A getValue that throws or returns a non-number falls back to the ordinal for
                    // that constant only.
                    number = ((Enum<?>) constant).ordinal();
                }
            } else {
                number = ((Enum<?>) constant).ordinal();
            }
            if (number == value) {
                return true;
            }
        }
        return false;
    }
}
