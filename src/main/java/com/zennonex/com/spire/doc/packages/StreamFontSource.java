package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;

/** A font source read through the stream of a font file. */
public class StreamFontSource extends FontSource {

    private final FontFile file;

    public StreamFontSource(FontFile file) {
        this.file = file;
    }

    @Override
    public ArrayList<FontFile> getFontFiles() {
        // Every member delegates to the wrapped font file, so this source is available only when
        // that file is.
        return file.getFontFiles();
    }

    @Override
    public boolean isAvailable() {
        return file.isAvailable();
    }

    @Override
    public ContentStream getStream() {
        return file.getStream();
    }
}
