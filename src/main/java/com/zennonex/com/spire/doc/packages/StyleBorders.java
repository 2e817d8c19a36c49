package com.zennonex.com.spire.doc.packages;

/** The four borders of a style; a side that was never given is null. */
public class StyleBorders {

    /** One border of a style: line style code, width in points and colour. */
    public static class Side {
        /**
         * A new side has style 0, width 0 and black until set.
         */
        private int style;
        private float width;
        private ColorValue color = ColorValue.getBlack();

        public int getStyle() {
            return style;
        }

        public void setStyle(int value) {
            style = value;
        }

        public float getWidth() {
            return width;
        }

        public void setWidth(float value) {
            width = value;
        }

        public ColorValue getColor() {
            return color;
        }

        public void setColor(ColorValue value) {
            color = value;
        }
    }

    /**
     * These stay null until set, so the getters return null for a side never given.
     */
    private Side top;
    private Side bottom;
    private Side left;
    private Side right;

    public Side getTopBorder() {
        return top;
    }

    public void setTopBorder(Side value) {
        top = value;
    }

    public Side getBottomBorder() {
        return bottom;
    }

    public void setBottomBorder(Side value) {
        bottom = value;
    }

    public Side getLeftBorder() {
        return left;
    }

    public void setLeftBorder(Side value) {
        left = value;
    }

    public Side getRightBorder() {
        return right;
    }

    public void setRightBorder(Side value) {
        right = value;
    }
}
