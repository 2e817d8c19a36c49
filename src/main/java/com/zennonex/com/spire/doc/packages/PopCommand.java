package com.zennonex.com.spire.doc.packages;

/** Restores the drawing state saved under the number. */
public class PopCommand {
    private final int state;

    public PopCommand(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
