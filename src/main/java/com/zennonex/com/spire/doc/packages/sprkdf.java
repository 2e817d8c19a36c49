package com.zennonex.com.spire.doc.packages;

/** Ways a clip region combines with a new one: and, or, xor, difference, copy, and the lowest and highest modes. */
public enum sprkdf {
    spr_(1),
    spr__2(2),
    spr__(3),
    spr__6(4),
    spr__16(5),
    /**
     * This shares value 1 with spr_, so the value lookup never returns it; spr__5 and spr__16
     * share 5 in the same way.
     */
    spr__15(1),
    spr__5(5);

    private final int value;

    sprkdf(int value) {
        this.value = value;
    }

    /** The value. */
    public int spr____116() {
        return value;
    }

    /** The first mode of the value, or null. */
    public static sprkdf spr___2846(int value) {
        // Declaration order decides which of two modes with the same value comes back.
        for (sprkdf mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return null;
    }
}
