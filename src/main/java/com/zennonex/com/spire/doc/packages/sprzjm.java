package com.zennonex.com.spire.doc.packages;

/** The render transform of a canvas or path: an affine matrix read by its six values. */
public class sprzjm extends sprraw {
    public sprzjm() {
    }

    /**
     * The getters below return the six values in this order: scale X, shear Y, shear X, scale Y,
     * then the offsets.
     */
    public sprzjm(float m11, float m12, float m21, float m22, float dx, float dy) {
        super(m11, m12, m21, m22, dx, dy);
    }

    public float spr____1538() {
        return getScaleX();
    }

    public float spr___28191() {
        return getShearY();
    }

    public float spr___28185() {
        return getShearX();
    }

    public float spr___28196() {
        return getScaleY();
    }

    public float spr___28188() {
        return getTranslateX();
    }

    public float spr___28198() {
        return getTranslateY();
    }
}
