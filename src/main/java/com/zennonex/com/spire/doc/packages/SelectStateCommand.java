package com.zennonex.com.spire.doc.packages;

/** Selects the drawing state saved under the number. */
public class SelectStateCommand {
    /**
     * Stored as given. Nothing here checks that a state was saved under this number.
     */
    private final int state;

    public SelectStateCommand(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
