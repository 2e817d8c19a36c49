/*
 * Holds the x and y factors of one scaling step, fixed when the command is built and read back
 * through the getters.
 */
package com.zennonex.com.spire.doc.packages;

/** Scales the world transform. */
public class ScaleCommand {
    private final float x;
    private final float y;

    public ScaleCommand(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
