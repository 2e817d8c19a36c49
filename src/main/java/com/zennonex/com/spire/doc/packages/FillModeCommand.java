package com.zennonex.com.spire.doc.packages;

/** Sets the polygon fill mode (1 alternate, 2 winding). */
public class FillModeCommand {
    /**
     * Kept as given; values other than 1 and 2 are not checked.
     */
    private final short mode;

    public FillModeCommand(short mode) {
        this.mode = mode;
    }

    public short getMode() {
        return mode;
    }
}
