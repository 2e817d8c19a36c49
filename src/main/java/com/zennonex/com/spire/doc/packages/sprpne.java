package com.zennonex.com.spire.doc.packages;

/** Text alignment flags of a metafile: update of the current point, horizontal and vertical alignment, right-to-left reading. */
public enum sprpne {
    spr__2(0),
    spr__6(0),
    spr__3(1),
    spr__13(2),
    spr_(6),
    spr__14(8),
    spr__16(24),
    spr__12(256);

    private final int value;

    sprpne(int value) {
        this.value = value;
    }

    /** The value. */
    public int spr____116() {
        return value;
    }

    /** The first flag of the value, or null. */
    public static sprpne spr___2967(int value) {
        // Several flags share the value 0, so the first one declared wins and 0 gives spr__2. A
        // value that matches no single flag, such as a combination of flags, gives null.
        for (sprpne flag : values()) {
            if (flag.value == value) {
                return flag;
            }
        }
        return null;
    }
}
