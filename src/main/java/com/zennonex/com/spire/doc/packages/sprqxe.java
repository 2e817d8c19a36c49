package com.zennonex.com.spire.doc.packages;

/** The world-transform record: the transform. */
public class sprqxe {
    /**
     * Starts as a new instance, so it is not null unless reassigned.
     */
    public sprrme spr__2 = new sprrme();
}
