package com.zennonex.com.spire.doc.packages;

import java.util.concurrent.ConcurrentHashMap;

/** A stored line join code of a shape property; equal codes are the same instance. */
public final class LineJoinCodes implements EnumValue {
    private static final ConcurrentHashMap<Integer, LineJoinCodes> CODES = new ConcurrentHashMap<>();

    private final int value;

    private LineJoinCodes(int value) {
        this.value = value;
    }

    /** The instance of the stored code. */
    public static LineJoinCodes fromCode(int code) {
        // One instance per code, even across threads; codes that are equal therefore give the
        // identical object.
        return CODES.computeIfAbsent(code, LineJoinCodes::new);
    }

    @Override
    public int getValue() {
        return value;
    }
}
