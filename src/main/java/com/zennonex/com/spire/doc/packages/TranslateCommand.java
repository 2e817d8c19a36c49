package com.zennonex.com.spire.doc.packages;

/** Moves the origin of the world transform. */
public class TranslateCommand {
    /**
     * The offset is in whole units, and both values are fixed once built.
     */
    private final int x;
    private final int y;

    public TranslateCommand(int x, int y) {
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
