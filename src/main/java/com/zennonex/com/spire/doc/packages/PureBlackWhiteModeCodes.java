package com.zennonex.com.spire.doc.packages;

import java.util.concurrent.ConcurrentHashMap;

/** A stored pure black white mode code of a shape property; equal codes are the same instance. */
public final class PureBlackWhiteModeCodes implements EnumValue {
    /**
     * Entries are never removed, so every code ever asked for stays cached.
     */
    private static final ConcurrentHashMap<Integer, PureBlackWhiteModeCodes> CODES = new ConcurrentHashMap<>();

    private final int value;

    private PureBlackWhiteModeCodes(int value) {
        this.value = value;
    }

    /** The instance of the stored code. */
    public static PureBlackWhiteModeCodes fromCode(int code) {
        // computeIfAbsent makes one instance per code even under concurrent calls, so equal codes
        // can be compared with ==.
        return CODES.computeIfAbsent(code, PureBlackWhiteModeCodes::new);
    }

    @Override
    public int getValue() {
        return value;
    }
}
