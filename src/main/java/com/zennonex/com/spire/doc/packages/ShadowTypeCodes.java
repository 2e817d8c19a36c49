package com.zennonex.com.spire.doc.packages;

import java.util.concurrent.ConcurrentHashMap;

/** A stored shadow type code of a shape property; equal codes are the same instance. */
public final class ShadowTypeCodes implements EnumValue {
    /**
     * One instance per code, kept for the life of the class, so codes can be compared with ==; the
     * concurrent map keeps that true across threads.
     */
    private static final ConcurrentHashMap<Integer, ShadowTypeCodes> CODES = new ConcurrentHashMap<>();

    private final int value;

    private ShadowTypeCodes(int value) {
        this.value = value;
    }

    /** The instance of the stored code. */
    public static ShadowTypeCodes fromCode(int code) {
        // computeIfAbsent builds at most one instance per code, even when two threads ask for a
        // new code at once.
        return CODES.computeIfAbsent(code, ShadowTypeCodes::new);
    }

    @Override
    public int getValue() {
        return value;
    }
}
