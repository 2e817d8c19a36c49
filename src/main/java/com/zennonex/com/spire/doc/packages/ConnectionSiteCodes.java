package com.zennonex.com.spire.doc.packages;

import java.util.concurrent.ConcurrentHashMap;

/** A stored connection site code of a shape property; equal codes are the same instance. */
public final class ConnectionSiteCodes implements EnumValue {
    private static final ConcurrentHashMap<Integer, ConnectionSiteCodes> CODES = new ConcurrentHashMap<>();

    private final int value;

    private ConnectionSiteCodes(int value) {
        this.value = value;
    }

    /** The instance of the stored code. */
    public static ConnectionSiteCodes fromCode(int code) {
        // computeIfAbsent gives one instance per code even with concurrent callers, so codes
        // compare with ==. The map never shrinks.
        return CODES.computeIfAbsent(code, ConnectionSiteCodes::new);
    }

    @Override
    public int getValue() {
        return value;
    }
}
