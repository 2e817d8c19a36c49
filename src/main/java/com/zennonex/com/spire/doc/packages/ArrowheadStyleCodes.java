package com.zennonex.com.spire.doc.packages;

import java.util.concurrent.ConcurrentHashMap;

/** A stored arrowhead style code of a shape property; equal codes are the same instance. */
public final class ArrowheadStyleCodes implements EnumValue {
    private static final ConcurrentHashMap<Integer, ArrowheadStyleCodes> CODES = new ConcurrentHashMap<>();

    private final int value;

    private ArrowheadStyleCodes(int value) {
        this.value = value;
    }

    /** The instance of the stored code. */
    public static ArrowheadStyleCodes fromCode(int code) {
        // One instance per code, even with concurrent callers, because computeIfAbsent creates it
        // once. Nothing leaves the cache.
        return CODES.computeIfAbsent(code, ArrowheadStyleCodes::new);
    }

    @Override
    public int getValue() {
        return value;
    }
}
