package com.zennonex.com.spire.doc.packages;

import java.util.concurrent.ConcurrentHashMap;

/** A stored callout type code of a shape property; equal codes are the same instance. */
public final class CalloutTypeCodes implements EnumValue {
    private static final ConcurrentHashMap<Integer, CalloutTypeCodes> CODES = new ConcurrentHashMap<>();

    private final int value;

    private CalloutTypeCodes(int value) {
        this.value = value;
    }

    /** The instance of the stored code. */
    public static CalloutTypeCodes fromCode(int code) {
        // computeIfAbsent makes one instance per code even when threads race, so identity equals
        // value equality. The map never shrinks.
        return CODES.computeIfAbsent(code, CalloutTypeCodes::new);
    }

    @Override
    public int getValue() {
        return value;
    }
}
