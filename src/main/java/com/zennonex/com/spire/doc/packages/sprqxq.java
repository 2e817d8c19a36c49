package com.zennonex.com.spire.doc.packages;

/** The options of an image frame: its palette and its resolution. */
public class sprqxq {

    /**
     * Both start null and stay null until set; the setters accept null to clear them.
     */
    private sprvx palette;
    private sprbzr resolution;

    /** The palette, or null. */
    public sprvx spr___9463() {
        return palette;
    }

    public void spr___9883(sprvx palette) {
        this.palette = palette;
    }

    /** The resolution, or null. */
    public sprbzr spr___11446() {
        return resolution;
    }

    public void spr___11449(sprbzr resolution) {
        this.resolution = resolution;
    }
}
