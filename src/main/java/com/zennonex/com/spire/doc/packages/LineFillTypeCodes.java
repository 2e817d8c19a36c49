package com.zennonex.com.spire.doc.packages;

import java.util.concurrent.ConcurrentHashMap;

/** A stored line fill type code of a shape property; equal codes are the same instance. */
public final class LineFillTypeCodes implements EnumValue {
    private static final ConcurrentHashMap<Integer, LineFillTypeCodes> CODES = new ConcurrentHashMap<>();

    private final int value;

    private LineFillTypeCodes(int value) {
        this.value = value;
    }

    /** The instance of the stored code. */
    public static LineFillTypeCodes fromCode(int code) {
        // computeIfAbsent makes at most one instance per code across threads, so instances of
        // equal codes can be compared with ==.
        return CODES.computeIfAbsent(code, LineFillTypeCodes::new);
    }

    @Override
    public int getValue() {
        return value;
    }
}
