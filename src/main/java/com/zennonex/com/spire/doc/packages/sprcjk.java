package com.zennonex.com.spire.doc.packages;

/** Options of the metafile player. */
public class sprcjk {
    /**
     * Both options are off until set.
     */
    private boolean keepBackgroundFill;
    private boolean moveWithoutStroke;

    /** Whether a background colour record leaves the fill of the last shape as it is. */
    public boolean spr___13904() {
        return keepBackgroundFill;
    }

    public void setKeepBackgroundFill(boolean value) {
        keepBackgroundFill = value;
    }

    /** Whether a move-to record moves the current point without starting a figure. */
    public boolean spr___13900() {
        return moveWithoutStroke;
    }

    public void setMoveWithoutStroke(boolean value) {
        moveWithoutStroke = value;
    }
}
