/*
 * Holds an unchangeable floating-point width and height, with value equality, a hash that matches
 * it, and a readable text form such as {Width=1.5, Height=2.0}.
 */
package com.zennonex.com.spire.doc.packages;

/** A width and height in floating point. */
public class SizeF {
    /** The empty size (0, 0). */
    public static final SizeF Zero = new SizeF();

    private final float width;
    private final float height;

    public SizeF() {
        this(0f, 0f);
    }

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Builds a new (0, 0) instance on each call, unlike the shared Zero.
     */
    public static SizeF getEmpty() {
        return new SizeF();
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /**
     * Uses ==, so -0f also counts as empty.
     */
    public boolean isEmpty() {
        return width == 0f && height == 0f;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SizeF)) {
            return false;
        }
        SizeF other = (SizeF) obj;
        // Float.compare treats -0f and 0f as different and NaN as equal to itself, so an empty
        // size need not equal Zero.
        return Float.compare(width, other.width) == 0 && Float.compare(height, other.height) == 0;
    }

    @Override
    public int hashCode() {
        // Float.hashCode keeps the hash in step with the Float.compare test in equals.
        return Float.hashCode(width) * 31 + Float.hashCode(height);
    }

    @Override
    public String toString() {
        return "{Width=" + width + ", Height=" + height + "}";
    }
}
