package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/** State shared while styles are applied: the field nodes by key. Also hands back hidden strings. */
public final class Common {

    /**
     * One map per instance. getFieldMap hands out this map itself, so callers fill it directly;
     * keys match by equals and hashCode.
     */
    private final Map<Object, Object> fieldMap = new HashMap<Object, Object>();

    /** Returns the hidden string unchanged. */
    public static String decodeString(String s) {
        // The argument itself comes back; null stays null.
        return s;
    }

    /** The field nodes by their key. */
    public Map<Object, Object> getFieldMap() {
        return fieldMap;
    }
}
