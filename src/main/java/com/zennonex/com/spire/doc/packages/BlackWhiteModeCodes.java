package com.zennonex.com.spire.doc.packages;

import java.util.concurrent.ConcurrentHashMap;

/** A stored black white mode code of a shape property; equal codes are the same instance. */
public final class BlackWhiteModeCodes implements EnumValue {
    private static final ConcurrentHashMap<Integer, BlackWhiteModeCodes> CODES = new ConcurrentHashMap<>();

    private final int value;

    private BlackWhiteModeCodes(int value) {
        this.value = value;
    }

    /** The instance of the stored code. */
    public static BlackWhiteModeCodes fromCode(int code) {
        // computeIfAbsent yields one instance per code even under concurrent calls, so codes can
        // be compared with ==. Entries are never removed.
        return CODES.computeIfAbsent(code, BlackWhiteModeCodes::new);
    }

    @Override
    public int getValue() {
        return value;
    }
}
