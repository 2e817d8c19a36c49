package com.zennonex.com.spire.doc.packages;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Names and checks of the values of enumerations given as classes of integer constants. */
public final class sprekp {

    private sprekp() {
    }

    /** The name of the constant of the value, or the value as text. */
    public static String getName(Class<?> type, int value) {
        return EnumHelper.getName(type, value);
    }

    /** Whether the type has a constant of the value (a number). */
    public static boolean isDefined(spremu type, Object value) {
        // Any non-number, null included, gives false.
        if (!(value instanceof Number)) {
            return false;
        }
        // Fractions are truncated, so 1.5 matches a constant of 1.
        long number = ((Number) value).longValue();
        Class<?> cls = type.getType();
        if (cls.isEnum()) {
            return EnumSupport.isDefined(cls, number);
        }
        for (Field field : cls.getDeclaredFields()) {
            int mod = field.getModifiers();
            // Only public static int or long fields count as constants.
            if (Modifier.isStatic(mod) && Modifier.isPublic(mod)
                    && (field.getType() == int.class || field.getType() == long.class)) {
                try {
                    if (((Number) field.get(null)).longValue() == number) {
                        return true;
                    }
                } catch (IllegalAccessException e) {
                    // A public field that cannot be read is treated as a broken type, not as no
                    // match.
                    throw new IllegalStateException(e);
                }
            }
        }
        return false;
    }
}
