package com.zennonex.com.spire.doc.packages;

/**
 * How text is laid out in its rectangle: alignment and line alignment (0 near, 1 centre, 2 far)
 * and format flags (1 right to left).
 */
public class sprniv implements DeepCloneable {
    /**
     * One shared object: its setters would change the default for every caller, so alter a deep
     * clone instead.
     */
    private static final sprniv DEFAULT = new sprniv();

    private int alignment;
    private int lineAlignment;
    private int flags;

    /** The default format. */
    public static sprniv spr___27062() {
        return DEFAULT;
    }

    @Override
    public Object deepClone() {
        // All fields are ints, so copying them makes the clone fully independent.
        sprniv c = new sprniv();
        c.alignment = alignment;
        c.lineAlignment = lineAlignment;
        c.flags = flags;
        return c;
    }

    /** The alignment. */
    public int spr___2096() {
        return alignment;
    }

    /** Sets the alignment. */
    public void spr___18173(int value) {
        alignment = value;
    }

    /** The line alignment. */
    public int getLineAlignment() {
        return lineAlignment;
    }

    /** Sets the line alignment. */
    public void spr___27063(int value) {
        lineAlignment = value;
    }

    /** The format flags. */
    public int spr___27061() {
        return flags;
    }

    /** Sets the format flags. */
    public void spr___27065(int value) {
        flags = value;
    }
}
