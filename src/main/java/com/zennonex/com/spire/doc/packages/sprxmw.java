package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;

/**
 * A Unicode block: its key (a {@link spremw} value), its code point range and the sub-ranges that
 * are matched before the block as a whole.
 */
public class sprxmw extends sprviw {
    private final int key;

    private final String name;

    /**
     * Starts empty and is handed out live, so callers add sub-ranges to it.
     */
    private final ArrayList<sprxmw> subRanges = new ArrayList<sprxmw>();

    private final boolean joinsSubRanges;

    public sprxmw(int key, int start, int end) {
        super(start, end);
        this.key = key;
        // Each end has at least four hex digits, for example 0590..05FF.
        this.name = String.format("%04X..%04X", start, end);
        // Always false for blocks made here, so they never join runs across sub-range names.
        this.joinsSubRanges = false;
    }

    /** The block key. */
    public int spr_____5445() {
        return key;
    }

    /** The sub-ranges of the block, empty when the block is matched as a whole. */
    public ArrayList<sprxmw> spr_____21669() {
        return subRanges;
    }

    /** The range in the form first..last, which tells apart ranges that share a key. */
    public String spr_____23566() {
        return name;
    }

    /** Whether sub-ranges of other names may stay in one run with this one. */
    public boolean spr_____22083() {
        return joinsSubRanges;
    }
}
