package com.zennonex.com.spire.doc.packages;

/** An ARGB colour and the ARGB colour it is replaced with. */
public class ColorRemap {

    /**
     * Plain ARGB ints, both 0 (transparent black) until set.
     */
    private int oldColor;
    private int newColor;

    public int getOldColor() {
        return oldColor;
    }

    public void setOldColor(int value) {
        this.oldColor = value;
    }

    public int getNewColor() {
        return newColor;
    }

    public void setNewColor(int value) {
        this.newColor = value;
    }
}
