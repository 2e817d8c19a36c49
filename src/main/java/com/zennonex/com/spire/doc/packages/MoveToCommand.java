/*
 * Holds the integer x and y a move goes to; both are fixed at construction and only read.
 */
package com.zennonex.com.spire.doc.packages;

/** Moves the current position. */
public class MoveToCommand {
    private final int x;
    private final int y;

    public MoveToCommand(int x, int y) {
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
