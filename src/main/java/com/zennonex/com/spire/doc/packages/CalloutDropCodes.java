package com.zennonex.com.spire.doc.packages;

import java.util.concurrent.ConcurrentHashMap;

/** A stored callout drop code of a shape property; equal codes are the same instance. */
public final class CalloutDropCodes implements EnumValue {
    private static final ConcurrentHashMap<Integer, CalloutDropCodes> CODES = new ConcurrentHashMap<>();

    private final int value;

    private CalloutDropCodes(int value) {
        this.value = value;
    }

    /** The instance of the stored code. */
    public static CalloutDropCodes fromCode(int code) {
        // There is exactly one instance per distinct code, so == compares codes. The map keeps
        // every code ever asked for.
        return CODES.computeIfAbsent(code, CalloutDropCodes::new);
    }

    @Override
    public int getValue() {
        return value;
    }
}
