package com.zennonex.com.spire.doc.packages;

import java.util.concurrent.ConcurrentHashMap;

/** A stored line cap code of a shape property; equal codes are the same instance. */
public final class LineCapCodes implements EnumValue {
    private static final ConcurrentHashMap<Integer, LineCapCodes> CODES = new ConcurrentHashMap<>();

    private final int value;

    private LineCapCodes(int value) {
        this.value = value;
    }

    /** The instance of the stored code. */
    public static LineCapCodes fromCode(int code) {
        // computeIfAbsent keeps one instance per code even across threads, so equal codes compare
        // equal with ==.
        return CODES.computeIfAbsent(code, LineCapCodes::new);
    }

    @Override
    public int getValue() {
        return value;
    }
}
