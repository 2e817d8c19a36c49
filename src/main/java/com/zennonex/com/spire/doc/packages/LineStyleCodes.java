package com.zennonex.com.spire.doc.packages;

import java.util.concurrent.ConcurrentHashMap;

/** A stored line style code of a shape property; equal codes are the same instance. */
public final class LineStyleCodes implements EnumValue {
    private static final ConcurrentHashMap<Integer, LineStyleCodes> CODES = new ConcurrentHashMap<>();

    private final int value;

    private LineStyleCodes(int value) {
        this.value = value;
    }

    /** The instance of the stored code. */
    public static LineStyleCodes fromCode(int code) {
        // computeIfAbsent gives one instance per code, even across threads, so instances of equal
        // codes can be compared with ==.
        return CODES.computeIfAbsent(code, LineStyleCodes::new);
    }

    @Override
    public int getValue() {
        return value;
    }
}
