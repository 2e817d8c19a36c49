package com.zennonex.com.spire.doc.packages;

import java.util.concurrent.ConcurrentHashMap;

/** A stored extrude plane code of a shape property; equal codes are the same instance. */
public final class ExtrudePlaneCodes implements EnumValue {
    /**
     * Gains one entry per distinct code and is never cleared.
     */
    private static final ConcurrentHashMap<Integer, ExtrudePlaneCodes> CODES = new ConcurrentHashMap<>();

    private final int value;

    private ExtrudePlaneCodes(int value) {
        this.value = value;
    }

    /** The instance of the stored code. */
    public static ExtrudePlaneCodes fromCode(int code) {
        // computeIfAbsent is atomic, so each code gets one instance even across threads, and codes
        // compare with ==.
        return CODES.computeIfAbsent(code, ExtrudePlaneCodes::new);
    }

    @Override
    public int getValue() {
        return value;
    }
}
