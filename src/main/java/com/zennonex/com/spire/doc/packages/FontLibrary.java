package com.zennonex.com.spire.doc.packages;

/** Loads font programs from font sources into {@link EmbeddedFont}s. */
public final class FontLibrary {

    /**
     * One library and one loader serve the whole process.
     */
    private static final FontLibrary INSTANCE = new FontLibrary();

    private final Loader loader = new Loader();

    private FontLibrary() {
    }

    public static FontLibrary getInstance() {
        return INSTANCE;
    }

    public Loader getLoader() {
        return loader;
    }

    /** Reads fonts from sources and definitions. */
    public static final class Loader {

        /** The font a definition names: its source's font at the definition's index. */
        public EmbeddedFont getFont(FontDefinition definition) {
            // The whole stream is read into memory before the font is built.
            return new EmbeddedFont(FontStream.readAll(definition.getSource().getStream()), definition.getIndex());
        }

        /** The (first) font of a source. */
        public EmbeddedFont loadFromSource(String key, FontSource source) {
            // This always reads face 0, so a collection yields its first font.
            return new EmbeddedFont(FontStream.readAll(source.getStream()), 0);
        }

        /** The font a definition names, read with a reader already open on its file. */
        public EmbeddedFont createFont(FontDefinition definition, FontReader reader) {
            // The reader is read to its end into memory.
            return new EmbeddedFont(FontStream.readAll(reader), definition.getIndex());
        }
    }
}
