package com.zennonex.com.spire.doc.packages;

/** An integer offset (x, y) of a shape, such as its origin in the group coordinate space. */
public class Transform2 {
    /**
     * Both coordinates are fixed at construction, and there are no setters.
     */
    private final int x;
    private final int y;

    public Transform2(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
