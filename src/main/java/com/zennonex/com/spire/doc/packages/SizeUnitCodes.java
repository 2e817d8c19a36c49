package com.zennonex.com.spire.doc.packages;

import java.util.concurrent.ConcurrentHashMap;

/** A stored size unit code of a shape property; equal codes are the same instance. */
public final class SizeUnitCodes implements EnumValue {
    private static final ConcurrentHashMap<Integer, SizeUnitCodes> CODES = new ConcurrentHashMap<>();

    private final int value;

    private SizeUnitCodes(int value) {
        this.value = value;
    }

    /** The instance of the stored code. */
    public static SizeUnitCodes fromCode(int code) {
        // computeIfAbsent gives one instance per code even when called concurrently, so codes can
        // be compared with ==. Entries are never removed.
        return CODES.computeIfAbsent(code, SizeUnitCodes::new);
    }

    @Override
    public int getValue() {
        return value;
    }
}
