package com.zennonex.com.spire.doc.packages;

/** Measures of table cells. */
public class RowMeasure {

    /** The width of the frame of the cell; with the offset of the frame when {@code withOffset}. */
    public static int measureWidth(ShapeNode cell, boolean withOffset) {
        FrameItem frame = cell.getFrame();
        if (frame == null) {
            // A cell without a frame measures 0, whether or not the offset is asked for.
            return 0;
        }
        return frame.getWidth() + (withOffset ? frame.getOffset() : 0);
    }
}
