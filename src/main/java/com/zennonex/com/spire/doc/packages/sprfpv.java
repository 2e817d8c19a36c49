package com.zennonex.com.spire.doc.packages;

/** A width and height. */
public class sprfpv extends SizeF {
    public sprfpv() {
        this(0f, 0f);
    }

    public sprfpv(float width, float height) {
        super(width, height);
    }

    public float spr_____5() {
        return getWidth();
    }

    public float spr___555() {
        return getHeight();
    }

    /** The size of the integer size. */
    public static sprfpv spr___18692(java.awt.Dimension size) {
        // Integers above 16777216 may lose precision when converted to float.
        return new sprfpv(size.width, size.height);
    }
}
