package com.zennonex.com.spire.doc.packages;

import java.util.concurrent.ConcurrentHashMap;

/** A stored render mode code of a shape property; equal codes are the same instance. */
public final class RenderModeCodes implements EnumValue {
    private static final ConcurrentHashMap<Integer, RenderModeCodes> CODES = new ConcurrentHashMap<>();

    private final int value;

    private RenderModeCodes(int value) {
        this.value = value;
    }

    /** The instance of the stored code. */
    public static RenderModeCodes fromCode(int code) {
        // computeIfAbsent keeps one instance per code, even across threads, so == compares codes.
        // Entries are never removed.
        return CODES.computeIfAbsent(code, RenderModeCodes::new);
    }

    @Override
    public int getValue() {
        return value;
    }
}
