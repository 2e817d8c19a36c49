package com.zennonex.com.spire.doc.packages;

import java.util.concurrent.ConcurrentHashMap;

/** A stored fill style code of a shape property; equal codes are the same instance. */
public final class FillStyleCodes implements EnumValue {
    /**
     * Shared across threads. computeIfAbsent makes at most one instance per code, so == compares
     * codes; equals is not overridden.
     */
    private static final ConcurrentHashMap<Integer, FillStyleCodes> CODES = new ConcurrentHashMap<>();

    private final int value;

    private FillStyleCodes(int value) {
        this.value = value;
    }

    /** The instance of the stored code. */
    public static FillStyleCodes fromCode(int code) {
        return CODES.computeIfAbsent(code, FillStyleCodes::new);
    }

    @Override
    public int getValue() {
        return value;
    }
}
