package com.zennonex.com.spire.doc.packages;

import java.util.concurrent.ConcurrentHashMap;

/** A stored text align code of a shape property; equal codes are the same instance. */
public final class TextAlignCodes implements EnumValue {
    private static final ConcurrentHashMap<Integer, TextAlignCodes> CODES = new ConcurrentHashMap<>();

    private final int value;

    private TextAlignCodes(int value) {
        this.value = value;
    }

    /** The instance of the stored code. */
    public static TextAlignCodes fromCode(int code) {
        // computeIfAbsent is atomic, so concurrent callers get one instance per code and ==
        // compares codes. The map only grows.
        return CODES.computeIfAbsent(code, TextAlignCodes::new);
    }

    @Override
    public int getValue() {
        return value;
    }
}
