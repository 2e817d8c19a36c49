package com.zennonex.com.spire.doc.packages;

import java.util.EnumSet;

/** Flags of a text block, each one bit of a mask. */
public enum sprhtf {
    spr__2,
    spr__4,
    spr__16;

    /** The bit of the flag. */
    public int spr____116() {
        // The bits follow declaration order (1, 2 and 4), so reordering the constants changes the
        // meaning of stored masks.
        return 1 << ordinal();
    }

    /** The flags of the mask. */
    public static EnumSet<sprhtf> spr___21031(int mask) {
        EnumSet<sprhtf> flags = EnumSet.noneOf(sprhtf.class);
        for (sprhtf flag : values()) {
            // Bits above 4 match no flag and are dropped, so the mask 9 gives only the first flag.
            if ((mask & flag.spr____116()) != 0) {
                flags.add(flag);
            }
        }
        return flags;
    }

    /** The mask of the flags. */
    public static int spr___21032(EnumSet<sprhtf> flags) {
        int mask = 0;
        for (sprhtf flag : flags) {
            mask |= flag.spr____116();
        }
        return mask;
    }
}
