package com.zennonex.com.spire.doc.packages;

/** Sets the background mode (1 transparent, 2 opaque). */
public class BackgroundModeCommand {
    /**
     * Kept as given; values other than 1 and 2 are not rejected here.
     */
    private final short mode;

    public BackgroundModeCommand(short mode) {
        this.mode = mode;
    }

    public short getMode() {
        return mode;
    }
}
