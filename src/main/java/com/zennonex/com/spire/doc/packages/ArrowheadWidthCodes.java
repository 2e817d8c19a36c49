package com.zennonex.com.spire.doc.packages;

import java.util.concurrent.ConcurrentHashMap;

/** A stored arrowhead width code of a shape property; equal codes are the same instance. */
public final class ArrowheadWidthCodes implements EnumValue {
    private static final ConcurrentHashMap<Integer, ArrowheadWidthCodes> CODES = new ConcurrentHashMap<>();

    private final int value;

    private ArrowheadWidthCodes(int value) {
        this.value = value;
    }

    /** The instance of the stored code. */
    public static ArrowheadWidthCodes fromCode(int code) {
        // computeIfAbsent keeps a single instance per code across threads, so identity equals code
        // equality. Entries stay forever.
        return CODES.computeIfAbsent(code, ArrowheadWidthCodes::new);
    }

    @Override
    public int getValue() {
        return value;
    }
}
