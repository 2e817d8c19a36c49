package com.zennonex.com.spire.doc.packages;

import java.util.concurrent.ConcurrentHashMap;

/** A stored arrow code of a shape property; equal codes are the same instance. */
public final class ArrowCodes implements EnumValue {
    private static final ConcurrentHashMap<Integer, ArrowCodes> CODES = new ConcurrentHashMap<>();

    private final int value;

    private ArrowCodes(int value) {
        this.value = value;
    }

    /** The instance of the stored code. */
    public static ArrowCodes fromCode(int code) {
        // computeIfAbsent yields one instance per code even under concurrent calls, so == compares
        // codes. Entries are never removed.
        return CODES.computeIfAbsent(code, ArrowCodes::new);
    }

    @Override
    public int getValue() {
        return value;
    }
}
