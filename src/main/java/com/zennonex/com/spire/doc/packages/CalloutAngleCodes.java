package com.zennonex.com.spire.doc.packages;

import java.util.concurrent.ConcurrentHashMap;

/** A stored callout angle code of a shape property; equal codes are the same instance. */
public final class CalloutAngleCodes implements EnumValue {
    private static final ConcurrentHashMap<Integer, CalloutAngleCodes> CODES = new ConcurrentHashMap<>();

    private final int value;

    private CalloutAngleCodes(int value) {
        this.value = value;
    }

    /** The instance of the stored code. */
    public static CalloutAngleCodes fromCode(int code) {
        // computeIfAbsent makes one instance per code, even under concurrent calls, so instances
        // can be compared with ==. Entries are never removed.
        return CODES.computeIfAbsent(code, CalloutAngleCodes::new);
    }

    @Override
    public int getValue() {
        return value;
    }
}
