package com.zennonex.com.spire.doc.packages;

import java.util.concurrent.ConcurrentHashMap;

/** A stored connector style code of a shape property; equal codes are the same instance. */
public final class ConnectorStyleCodes implements EnumValue {
    private static final ConcurrentHashMap<Integer, ConnectorStyleCodes> CODES = new ConcurrentHashMap<>();

    private final int value;

    private ConnectorStyleCodes(int value) {
        this.value = value;
    }

    /** The instance of the stored code. */
    public static ConnectorStyleCodes fromCode(int code) {
        // computeIfAbsent gives one instance per code even with concurrent callers, so codes
        // compare with ==. The map never shrinks.
        return CODES.computeIfAbsent(code, ConnectorStyleCodes::new);
    }

    @Override
    public int getValue() {
        return value;
    }
}
