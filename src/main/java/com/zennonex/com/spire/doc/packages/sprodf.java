package com.zennonex.com.spire.doc.packages;

/**
 * The clipping-region record of a metafile: the combine mode, the size of the region data and
 * the region data itself. Also hands back hidden strings.
 */
public class sprodf {

    /** How the region combines with the current clip. */
    public int spr_;

    /** The size in bytes of the region data. */
    public int spr__3;

    /** The region data. */
    public RegionData spr__2;

    /** Returns the hidden string unchanged. */
    public static String spr___8949(String s) {
        // The argument comes back unchanged, null included.
        return s;
    }

    /** Region data: its header, followed by the rectangles. */
    public static class RegionData {

        /**
         * Null until set. Nothing here checks the header's rectangle count against the size in
         * spr__3.
         */
        public RegionHeader spr__2;
    }

    /** The header of region data. */
    public static class RegionHeader {

        /** The number of rectangles. */
        public int spr__5;
    }
}
