package com.zennonex.com.spire.doc.packages;

import java.util.HashMap;
import java.util.Map;

/** A map from int keys to int values; a key not in the map gives {@link #MISSING}. */
public class sprduaa {

    /** The value given for a key not in the map. */
    public static final int MISSING = Integer.MIN_VALUE;

    /**
     * Storing MISSING as a value reads back the same as a key that was never set.
     */
    private final Map<Integer, Integer> values = new HashMap<Integer, Integer>();

    /** Sets the value of a key. */
    public void spr___8397(int key, int value) {
        values.put(Integer.valueOf(key), Integer.valueOf(value));
    }

    /** The value of a key, or {@link #MISSING}. */
    public int spr____106(int key) {
        Integer value = values.get(Integer.valueOf(key));
        // A missing key gives MISSING rather than null or 0.
        return value == null ? MISSING : value.intValue();
    }

    /** True when a value read from the map stands for a missing key. */
    public static boolean spr︴__60(int value) {
        return value == MISSING;
    }
}
