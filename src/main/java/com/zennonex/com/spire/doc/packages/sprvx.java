package com.zennonex.com.spire.doc.packages;

/** A colour palette: ARGB colours, and whether it is a compound palette. */
public class sprvx extends ColorSource {

    private final boolean compound;

    /**
     * The compound flag is fixed here. The colours and their count come from ColorSource.
     */
    public sprvx(int[] colors, boolean compound) {
        super(colors);
        this.compound = compound;
    }

    /** The number of colours. */
    public int spr___1548() {
        return getCount();
    }

    /** The colours. */
    public int[] spr___1700() {
        return getPixels();
    }

    /** Whether the palette is a compound one. */
    public boolean spr___1654() {
        return compound;
    }
}
