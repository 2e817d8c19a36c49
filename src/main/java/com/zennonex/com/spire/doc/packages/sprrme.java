package com.zennonex.com.spire.doc.packages;

/** A transform: m11 (spr__6), m12 (spr__3), m21 (spr__2), m22 (spr__5), dx (spr__4), dy (spr_). */
public class sprrme {
    /**
     * Defaults to the identity transform: m11 and m22 are 1, and the shear and offsets are 0.
     */
    public float spr__6 = 1f;
    public float spr__3;
    public float spr__2;
    public float spr__5 = 1f;
    public float spr__4;
    public float spr_;
}
