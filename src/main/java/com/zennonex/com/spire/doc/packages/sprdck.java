package com.zennonex.com.spire.doc.packages;

/** What a font is loaded from: its files. */
public class sprdck {
    private final spryhj[] files;

    public sprdck(spryhj... files) {
        // The array is copied on the way in and out, while the file objects themselves are shared.
        this.files = files.clone();
    }

    /** The files of the font. */
    public spryhj[] spr___15032() {
        return files.clone();
    }
}
