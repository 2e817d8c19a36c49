package com.zennonex.com.spire.doc.packages;

/** A draw:stroke-dash style: its dash style (rect or round) and dot lengths as written. */
public class LineStyleElement extends StyleNode {
    /**
     * The dash style and both dot counts are kept as written, with no check on their values.
     */
    private String style;
    private int dots1;
    private int dots2;

    public String getStyle() {
        return style;
    }

    public void setStyle(String value) {
        style = value;
    }

    public int getDots1() {
        return dots1;
    }

    public void setDots1(int value) {
        dots1 = value;
    }

    public int getDots2() {
        return dots2;
    }

    public void setDots2(int value) {
        dots2 = value;
    }
}
