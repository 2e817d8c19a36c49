package com.zennonex.com.spire.doc.packages;

/** Names of enumeration values; see {@link EnumHelper}. */
public final class EnumUtil {

    /**
     * Static helpers only; never instantiated.
     */
    private EnumUtil() {
    }

    /** The name of {@code value} in {@code type}, as {@link EnumHelper#getName(Class, long)} gives it. */
    public static String getName(Class<?> type, long value) {
        return EnumHelper.getName(type, value);
    }

    /** The name of an enum constant. */
    public static String getName(Class<?> type, Enum<?> value) {
        // Both overloads only pass through, so names follow EnumHelper's rules.
        return EnumHelper.getName(type, value);
    }
}
