package com.zennonex.com.spire.doc.packages;

/** A font object of a metafile: the font made and the logical font it was made from. */
public class sprnrf {
    private final sprvvv font;
    /**
     * Kept even when no font could be made.
     */
    private final LogFont logFont;

    public sprnrf(sprvvv font, LogFont logFont) {
        this.font = font;
        this.logFont = logFont;
    }

    /** The font, or null when none could be made. */
    public sprvvv spr___536() {
        return font;
    }

    public LogFont getLogFont() {
        return logFont;
    }
}
