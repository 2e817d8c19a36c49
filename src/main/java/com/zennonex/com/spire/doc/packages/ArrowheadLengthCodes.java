package com.zennonex.com.spire.doc.packages;

import java.util.concurrent.ConcurrentHashMap;

/** A stored arrowhead length code of a shape property; equal codes are the same instance. */
public final class ArrowheadLengthCodes implements EnumValue {
    private static final ConcurrentHashMap<Integer, ArrowheadLengthCodes> CODES = new ConcurrentHashMap<>();

    private final int value;

    private ArrowheadLengthCodes(int value) {
        this.value = value;
    }

    /** The instance of the stored code. */
    public static ArrowheadLengthCodes fromCode(int code) {
        // computeIfAbsent yields one shared instance per code even when called concurrently, so ==
        // is enough. The cache only grows.
        return CODES.computeIfAbsent(code, ArrowheadLengthCodes::new);
    }

    @Override
    public int getValue() {
        return value;
    }
}
