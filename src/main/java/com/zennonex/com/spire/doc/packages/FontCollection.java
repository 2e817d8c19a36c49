package com.zennonex.com.spire.doc.packages;

/**
 * The fonts of a font file: one font for a TrueType or OpenType file, each font of a TrueType
 * collection ('ttcf').
 */
public class FontCollection extends FontCollectionBase {

    private static final int TTC_TAG = 0x74746366;

    private final FileFontSource file;
    private final FontReader reader;
    private FontDefinition[] definitions;

    /** The fonts of the referenced file. */
    public FontCollection(FileFontSource file) {
        this(file, null);
    }

    /** The fonts of the referenced file, read with a reader already open on it. */
    public FontCollection(FileFontSource file, FontReader reader) {
        this.file = file;
        this.reader = reader;
    }

    /** The number of fonts in the file. */
    public int getCount() {
        // With no reader given, a temporary one is opened and disposed in finally. A shared reader
        // gets its position restored instead.
        FontReader r = reader != null ? reader : new FontReader(file);
        long saved = r.getPosition();
        try {
            r.setPosition(0);
            // A collection header is the tag, a version and then the font count. A count below 1
            // is read as one font.
            if (r.getLength() >= 12 && r.readInt() == TTC_TAG) {
                r.readInt();
                return Math.max(1, r.readInt());
            }
            return 1;
        } finally {
            r.setPosition(saved);
            if (r != reader) {
                r.dispose();
            }
        }
    }

    /** A definition for each font of the file, in file order. */
    public FontDefinition[] getDefinitions() {
        if (definitions == null) {
            int count = getCount();
            FontDefinition[] result = new FontDefinition[count];
            for (int i = 0; i < count; i++) {
                // A single font gets a definition without an index. Each font of a collection gets
                // its position in the file.
                result[i] = count == 1 ? new FontDefinition(FontKeys.getDefaultKey(), file)
                        : new FontDefinition(FontKeys.getDefaultKey(), file, i);
            }
            definitions = result;
        }
        // Definitions are built once. A copy of the array is returned, so callers cannot replace
        // the cached entries.
        return definitions.clone();
    }
}
