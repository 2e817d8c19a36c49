package com.zennonex.com.spire.doc.packages;

/** Draws a line from the current position. */
public class LineToCommand {
    /**
     * The target point; the start is the current position, which is not stored here.
     */
    private final int x;
    private final int y;

    public LineToCommand(int x, int y) {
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
