package com.zennonex.com.spire.doc.packages;

/** The values of a border of a shape's text box, as the binary drawing format stores them. */
public class BorderProps {
    /** The flag of a border whose colour is not set. */
    public static final int Unset = 0x1;

    /**
     * A new border counts as having no colour until setColor gets a non-empty value.
     */
    private int flags = Unset;
    private int styleCode;
    private float lineWidth;
    private ColorValue color;
    private int space;
    private boolean shadow;

    public boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }

    public void setStyleCode(int value) {
        styleCode = value;
    }

    public void setLineWidth(float value) {
        lineWidth = value;
    }

    public ColorValue getColor() {
        return color;
    }

    public void setColor(ColorValue value) {
        color = value;
        // Null and empty colours both set Unset, and any other colour clears it. Other flag bits
        // are left as they are.
        if (value == null || value.isEmpty()) {
            flags |= Unset;
        } else {
            flags &= ~Unset;
        }
    }

    public void setSpace(int value) {
        space = value;
    }

    public void setShadow(boolean value) {
        shadow = value;
    }
}
