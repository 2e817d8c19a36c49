package com.zennonex.com.spire.doc.packages;

/** Finds the parts of laid-out tables. */
public class TableLayout {

    /** The frame of the row the cell lies in: the frame of the nearest text-holding node above the cell, else the cell's own frame. */
    public static FrameItem findRowForCell(ShapeNode cell) {
        ShapeNode row = cell.getSection();
        // With no row, or a row without a frame, the cell's own frame is used.
        return row != null && row.getFrame() != null ? row.getFrame() : cell.getFrame();
    }
}
