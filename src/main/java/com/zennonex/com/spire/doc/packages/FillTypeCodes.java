package com.zennonex.com.spire.doc.packages;

import java.util.concurrent.ConcurrentHashMap;

/** A stored fill type code of a shape property; equal codes are the same instance. */
public final class FillTypeCodes implements EnumValue {
    /**
     * Shared across threads. computeIfAbsent makes one instance per code, so instances are
     * compared by identity; equals is not overridden.
     */
    private static final ConcurrentHashMap<Integer, FillTypeCodes> CODES = new ConcurrentHashMap<>();

    private final int value;

    private FillTypeCodes(int value) {
        this.value = value;
    }

    /** The instance of the stored code. */
    public static FillTypeCodes fromCode(int code) {
        return CODES.computeIfAbsent(code, FillTypeCodes::new);
    }

    @Override
    public int getValue() {
        return value;
    }
}
