package com.zennonex.com.spire.doc.packages;

/** A graphic style: borders, padding, clip rectangle and the shape properties it gives. */
public class ShapeAnchor extends StyleContext {

    /** The shape properties a graphic style gives. */
    public static class StyledShape {
        /**
         * Held with its own type, but getProperties hands it out only as Object.
         */
        private final ShapePropertySet properties;

        public StyledShape(ShapePropertySet properties) {
            this.properties = properties;
        }

        public Object getProperties() {
            return properties;
        }
    }

    /**
     * Each call to addShape replaces it; earlier shape properties are not kept.
     */
    private StyledShape shape;
    /**
     * The four paddings start at 0 and take any int; nothing here checks their range.
     */
    private int top;
    private int right;
    private int bottom;
    private int left;

    /** The shape properties of the style, or null before any are added. */
    public StyledShape getShape() {
        return shape;
    }

    public void addShape(ShapePropertySet props) {
        shape = new StyledShape(props);
    }

    public int getTop() {
        return top;
    }

    public void setTop(int value) {
        top = value;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int value) {
        right = value;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int value) {
        bottom = value;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int value) {
        left = value;
    }
}
