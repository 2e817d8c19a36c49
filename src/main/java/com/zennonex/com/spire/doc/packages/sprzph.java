package com.zennonex.com.spire.doc.packages;

/** A layout element with its attributes. */
public class sprzph {
    /**
     * Fixed at construction; spr__11 hands out this same object.
     */
    private final sprwoh attributes;

    public sprzph(sprwoh attributes) {
        this.attributes = attributes;
    }

    /** The attributes. */
    public sprwoh spr__11() {
        return attributes;
    }
}
