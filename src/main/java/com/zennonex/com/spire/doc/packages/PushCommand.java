package com.zennonex.com.spire.doc.packages;

/** Saves the drawing state under the number. */
public class PushCommand {
    /**
     * Stored as given, with no range check.
     */
    private final int state;

    public PushCommand(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
