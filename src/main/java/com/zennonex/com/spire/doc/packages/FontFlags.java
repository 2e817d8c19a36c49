package com.zennonex.com.spire.doc.packages;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Font flags: the bits of a PDF font descriptor (fixed pitch, serif, symbolic, script,
 * nonsymbolic, italic, force bold) and the style bits of laid-out text (bold, italic, underline).
 * {@link #fromValue(int)} hands back one shared object per value, so flags compare with ==.
 */
public final class FontFlags {
    /**
     * A concurrent map, so fromValue can add values from several threads at once.
     */
    private static final ConcurrentHashMap<Integer, FontFlags> VALUES = new ConcurrentHashMap<Integer, FontFlags>();

    /** No style bit set. */
    public static final FontFlags REGULAR = register(0);
    public static final FontFlags FIXED_PITCH = register(1);
    public static final FontFlags SERIF = register(2);
    public static final FontFlags SYMBOLIC = register(4);
    public static final FontFlags SCRIPT = register(8);
    public static final FontFlags NONSYMBOLIC = register(32);
    /** A font without serifs is marked with the nonsymbolic bit. */
    public static final FontFlags NON_SERIF = NONSYMBOLIC;
    public static final FontFlags ITALIC = register(64);
    /** The force-bold bit. */
    public static final FontFlags BOLD = register(1 << 18);
    public static final FontFlags UNDERLINE = register(1 << 19);
    /** Flags not worked out yet: a distinct object that {@link #fromValue(int)} never returns. */
    public static final FontFlags UNSET = new FontFlags(0);

    private final int value;

    private FontFlags(int value) {
        this.value = value;
    }

    private static FontFlags register(int value) {
        FontFlags flags = new FontFlags(value);
        // Constants register at class load, so fromValue returns them, e.g. fromValue(64) ==
        // ITALIC.
        VALUES.put(value, flags);
        return flags;
    }

    public int getValue() {
        return value;
    }

    /** The shared flags object of a value. */
    public static FontFlags fromValue(int value) {
        FontFlags flags = VALUES.get(value);
        if (flags == null) {
            FontFlags created = new FontFlags(value);
            // putIfAbsent keeps whichever object got in first, so racing callers still share one
            // object.
            flags = VALUES.putIfAbsent(value, created);
            if (flags == null) {
                flags = created;
            }
        }
        return flags;
    }

    @Override
    public String toString() {
        // UNSET and REGULAR share value 0, so only identity tells them apart here.
        return this == UNSET ? "UNSET" : Integer.toString(value);
    }
}
