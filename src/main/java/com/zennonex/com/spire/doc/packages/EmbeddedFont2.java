package com.zennonex.com.spire.doc.packages;

import java.util.UUID;

/** The data of one face of a font embedded in a document, with the key it is obfuscated with. */
public class EmbeddedFont2 {

    private final byte[] data;
    private final FontFace style;
    private final boolean subsetted;
    private final UUID key;

    public EmbeddedFont2(byte[] data, FontFace style, boolean subsetted) {
        // The array is held as given, not copied.
        this.data = data;
        this.style = style;
        this.subsetted = subsetted;
        // A new random key for each object, so two objects with the same data get different keys.
        this.key = UUID.randomUUID();
    }

    /** The font file. */
    public byte[] getData() {
        return data;
    }

    public FontFace getStyle() {
        return style;
    }

    /** Whether the data holds only the characters the document uses. */
    public boolean isSubsetted() {
        return subsetted;
    }

    /** The key the data is obfuscated with in the package. */
    public UUID getKey() {
        return key;
    }
}
