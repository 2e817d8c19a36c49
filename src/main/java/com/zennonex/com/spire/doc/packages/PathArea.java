package com.zennonex.com.spire.doc.packages;

/** An area given by a path, such as the clip of a run of text. */
public class PathArea {
    private final GlyphPath path;

    public PathArea(GlyphPath path) {
        // Stored by reference; later changes to the path show here.
        this.path = path;
    }

    public GlyphPath getPath() {
        return path;
    }
}
