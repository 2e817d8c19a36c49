/*
 * Turns a numeric value into a display name. It first gathers the type's constants as parallel
 * name and value lists, then looks for an exact match, and failing that for a set of flag
 * constants whose bits cover the value exactly. Enums and classes of static final integral fields
 * share that one collection step.
 */
package com.zennonex.com.spire.doc.packages;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Names of the values of enumerations: Java enums (matched by their getValue() number, else by
 * ordinal) and classes of integer constants.
 */
public final class EnumHelper {

    private EnumHelper() {
    }

    /**
     * The name of {@code value} in {@code type}. A value that is no single constant but a union of
     * flag constants gives their names joined with ", "; any other value gives its number.
     */
    public static String getName(Class<?> type, long value) {
        List<String> names = new ArrayList<String>();
        List<Long> values = new ArrayList<Long>();
        collect(type, names, values);
        // An exact match wins, so a constant equal to a combination of flags is named on its own;
        // among duplicate values the first one collected is returned.
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i) == value) {
                return names.get(i);
            }
        }
        // Zero is never split into flags; without a zero constant it falls through to "0".
        if (value != 0) {
            StringBuilder sb = new StringBuilder();
            long rest = value;
            // Walking backwards and inserting at the front keeps names in collection order. With
            // A=1, B=2, C=4 and value 5, C is taken first (rest 1), then A, giving "A, C". With
            // value 9, rest stays 8, so "9" is returned.
            for (int i = values.size() - 1; i >= 0; i--) {
                long v = values.get(i);
                if (v != 0 && (rest & v) == v) {
                    sb.insert(0, sb.length() == 0 ? names.get(i) : names.get(i) + ", ");
                    rest &= ~v;
                }
            }
            if (rest == 0 && sb.length() > 0) {
                return sb.toString();
            }
        }
        return Long.toString(value);
    }

    /** The name of an enum constant. */
    public static String getName(Class<?> type, Enum<?> value) {
        return value == null ? null : value.name();
    }

    private static void collect(Class<?> type, List<String> names, List<Long> values) {
        if (type.isEnum()) {
            Method getValue = null;
            try {
                getValue = type.getMethod("getValue");
            } catch (NoSuchMethodException e) {
                getValue = null;
            }
            for (Object constant : type.getEnumConstants()) {
                Enum<?> e = (Enum<?>) constant;
                // The ordinal stays when there is no public getValue, when it returns a
                // non-Number, or when invoking it fails.
                long v = e.ordinal();
                if (getValue != null) {
                    try {
                        Object r = getValue.invoke(constant);
                        if (r instanceof Number) {
                            v = ((Number) r).longValue();
                        }
                    } catch (ReflectiveOperationException ex) {
                        v = e.ordinal();
                    }
                }
                names.add(e.name());
                values.add(v);
            }
            return;
        }
        for (Field f : type.getFields()) {
            int mod = f.getModifiers();
            if (!Modifier.isStatic(mod) || !Modifier.isFinal(mod)) {
                continue;
            }
            Class<?> t = f.getType();
            if (t != int.class && t != long.class && t != short.class && t != byte.class) {
                continue;
            }
            try {
                names.add(f.getName());
                values.add(((Number) f.get(null)).longValue());
            } catch (IllegalAccessException e) {
                // Drops the name just added, so names and values stay the same length and
                // index-aligned.
                names.remove(names.size() - 1);
            }
        }
    }
}
