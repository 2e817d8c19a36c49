package com.zennonex.com.spire.doc.packages;

/** Reads the regions of metafile records. */
public final class sprbwl {
    private sprbwl() {
    }

    /** Reads region data and gives the union of its rectangles. */
    public static sprekv spr___13263(sprrpk reader) {
        sprzhk data = new sprzhk();
        data.spr___18408(reader);
        // Each rectangle is added in turn; with none, the region stays as first made.
        sprekv region = new sprekv(sprjgv.spr__2);
        for (sprqgv rect : data.getRects()) {
            region.spr______243(rect);
        }
        return region;
    }
}
