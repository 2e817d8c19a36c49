package com.zennonex.com.spire.doc.packages;

/** A paint of one solid colour. */
public class spruof {
    private final sprodw color;

    /**
     * Each component is read from this colour on every call.
     */
    public spruof(sprodw color) {
        this.color = color;
    }

    /** The red component. */
    public int spr___6587() {
        return color.spr___6587();
    }

    /** The green component. */
    public int spr___8264() {
        return color.spr___8264();
    }

    /** The blue component. */
    public int spr___58() {
        return color.spr___58();
    }

    /** The alpha component. */
    public int spr___356() {
        return color.spr___9();
    }

    /** The colour. */
    public sprodw sprㆀ_() {
        return color;
    }
}
