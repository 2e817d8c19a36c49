package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.ms.core.System.Drawing.imagecodecs.core.Rectangle;

/** Feeds the rows of an image region to a row writer, in order or in the four GIF interlace passes. */
public final class ImageEncoder {

    /**
     * Pass p reaches rows PASS_START[p] + k * PASS_STEP[p]; together the four passes reach every
     * row exactly once.
     */
    private static final int[] PASS_START = {0, 4, 2, 1};
    private static final int[] PASS_STEP = {8, 8, 4, 2};

    private ImageEncoder() {
    }

    /** Draws the rows of bounds in interlaced order: every 8th from 0, every 8th from 4, every 4th from 2, every 2nd from 1. */
    public static void encodeRows(Rectangle bounds, int width, int height, RowWriterBase writer) {
        // A writer that also listens gets onBegin once before any row, then onRow after each row.
        RowListener listener = writer instanceof RowListener ? (RowListener) writer : null;
        if (listener != null) {
            listener.onBegin();
        }
        // For height 5 the rows go 0, 4, 2, 1, 3.
        for (int pass = 0; pass < 4; pass++) {
            for (int y = PASS_START[pass]; y < height; y += PASS_STEP[pass]) {
                // Each row is a one-pixel-high rectangle of the given width, placed y rows below
                // the top of bounds.
                writer.render(new Rectangle(bounds.getX(), bounds.getY() + y, width, 1));
                if (listener != null) {
                    listener.onRow(y);
                }
            }
        }
    }

    /** Draws the whole region at once. */
    public static void encodeRowsSimple(Rectangle bounds, RowWriterBase writer) {
        RowListener listener = writer instanceof RowListener ? (RowListener) writer : null;
        if (listener != null) {
            listener.onBegin();
        }
        writer.render(bounds.Clone());
        if (listener != null) {
            // All rows go in one call, so the listener hears only of the last row.
            listener.onRow(bounds.getHeight() - 1);
        }
    }
}
