package com.zennonex.com.spire.doc.packages;

/** A rectangle with floating-point location and size. */
public class sprqgv {
    /** The empty rectangle. */
    public static final sprqgv spr__3 = new sprqgv(0f, 0f, 0f, 0f);

    private float x;
    private float y;
    private float width;
    private float height;

    public sprqgv() {
        this(0f, 0f, 0f, 0f);
    }

    /** The rectangle of the corner and size. */
    public sprqgv(sprqyv location, sprfpv size) {
        this(location.getX(), location.getY(), size.getWidth(), size.getHeight());
    }

    public sprqgv(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public sprqgv Clone() {
        return new sprqgv(x, y, width, height);
    }

    public float spr____171() {
        return x;
    }

    public float spr____32() {
        return y;
    }

    public float spr_____5() {
        return width;
    }

    public float spr___555() {
        return height;
    }

    /** The left edge. */
    public float spr___2108() {
        return x;
    }

    /** The top edge. */
    public float spr___2164() {
        return y;
    }

    /** The right edge. */
    public float spr___2659() {
        return x + width;
    }

    /** The bottom edge. */
    public float spr___2592() {
        return y + height;
    }

    /** Whether the width or height is not positive. */
    public boolean spr___542() {
        return width <= 0f || height <= 0f;
    }

    /** The top-left corner. */
    public sprqyv spr___14371() {
        return new sprqyv(x, y);
    }

    /** Moves the rectangle to the corner. */
    public void spr___4331(sprqyv location) {
        x = location.getX();
        y = location.getY();
    }

    public void spr___9111(float value) {
        x = value;
    }

    public void spr___631(float value) {
        y = value;
    }

    public void spr____61(float value) {
        width = value;
    }

    public void spr___2102(float value) {
        height = value;
    }

    /** Whether the two rectangles are equal. */
    public static boolean spr___29808(sprqgv a, sprqgv b) {
        return a.equals(b);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof sprqgv)) {
            return false;
        }
        sprqgv r = (sprqgv) obj;
        return r.x == x && r.y == y && r.width == width && r.height == height;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(x) * 31 * 31 * 31 + Float.hashCode(y) * 31 * 31 + Float.hashCode(width) * 31 + Float.hashCode(height);
    }

    /** The rectangle of the integer rectangle. */
    public static sprqgv spr___29807(sprjgv rect) {
        return new sprqgv(rect.spr____171(), rect.spr____32(), rect.spr_____5(), rect.spr___555());
    }
}
