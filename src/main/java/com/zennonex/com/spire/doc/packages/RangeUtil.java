package com.zennonex.com.spire.doc.packages;

/** Range helpers of line breaking. */
public class RangeUtil {

    /** The object as the given class, or null when it is not one. */
    public static <T> T castTo(Object value, Class<T> type) {
        return TypeCast.as(value, type);
    }
}
