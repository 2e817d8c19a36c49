/*
 * Keeps flip and effect flags as shared instances: fromValue hands out one object per integer from
 * a concurrent cache, so equal values are the same object and compare equal with ==.
 */
package com.zennonex.com.spire.doc.packages;

import java.util.concurrent.ConcurrentHashMap;

/** Flip and effect flags of a shape; equal flag sets are the same instance. */
public final class EffectFlags {
    /**
     * Declared before the constants, which call fromValue during class initialisation; it keeps
     * every value ever asked for, combinations such as 5 included.
     */
    private static final ConcurrentHashMap<Integer, EffectFlags> CACHE = new ConcurrentHashMap<>();

    public static final EffectFlags NONE = fromValue(0);
    public static final EffectFlags FLIP_H = fromValue(1);
    public static final EffectFlags FLIP_V = fromValue(2);
    public static final EffectFlags FLIP_BOTH = fromValue(3);
    public static final EffectFlags SHADOW = fromValue(4);
    public static final EffectFlags SOFT_EDGE = fromValue(8);

    private final int value;

    private EffectFlags(int value) {
        this.value = value;
    }

    public static EffectFlags fromValue(int value) {
        return CACHE.computeIfAbsent(value, EffectFlags::new);
    }

    public int getValue() {
        return value;
    }
}
