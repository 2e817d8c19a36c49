package com.zennonex.com.spire.doc.packages;

import java.util.concurrent.ConcurrentHashMap;

/** A stored perspective type code of a shape property; equal codes are the same instance. */
public final class PerspectiveTypeCodes implements EnumValue {
    private static final ConcurrentHashMap<Integer, PerspectiveTypeCodes> CODES = new ConcurrentHashMap<>();

    private final int value;

    private PerspectiveTypeCodes(int value) {
        this.value = value;
    }

    /** The instance of the stored code. */
    public static PerspectiveTypeCodes fromCode(int code) {
        // computeIfAbsent makes one instance per code even across threads, so == compares codes.
        // Entries are never removed.
        return CODES.computeIfAbsent(code, PerspectiveTypeCodes::new);
    }

    @Override
    public int getValue() {
        return value;
    }
}
