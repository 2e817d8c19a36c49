package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;

/** Where font files come from: the system, a file or bytes in memory. */
public abstract class FontSource {

    /** The font files of this source. */
    public abstract ArrayList<FontFile> getFontFiles();

    /** True when the font data can be read. */
    public boolean isAvailable() {
        // Sources that hold data override this and getStream together.
        return false;
    }

    /** A new stream over the font data, to be closed by the caller. */
    public ContentStream getStream() {
        throw new FontException("the font source has no data");
    }

    /** Same as {@link #getStream()}, as a font stream. */
    public FontStream openStream() {
        // The cast fails unless getStream returns a FontStream.
        return (FontStream) getStream();
    }
}
