package com.zennonex.com.spire.doc.packages;

/**
 * A font of rendered text: its face name, size in points and bold and italic styles, and what is
 * known of its face (whether it is an embedded subset, whether it is a symbol font).
 */
public class sproim {
    private final String name;
    private final float size;
    private final boolean bold;
    private final boolean italic;
    private final boolean embedded;
    private final boolean symbol;

    /**
     * All values are fixed at construction. The embedded and symbol flags come from the caller and
     * are not worked out from the name.
     */
    public sproim(String name, float size, boolean bold, boolean italic, boolean embedded, boolean symbol) {
        this.name = name;
        this.size = size;
        this.bold = bold;
        this.italic = italic;
        this.embedded = embedded;
        this.symbol = symbol;
    }

    /** The face name. */
    public String spr___399() {
        return name;
    }

    /** The size in points. */
    public float spr___27973() {
        return size;
    }

    /** Whether the font is bold. */
    public boolean spr____620() {
        return bold;
    }

    /** Whether the font is italic. */
    public boolean spr___13171() {
        return italic;
    }

    /** The face of the font. */
    public sproim spr___17110() {
        // The font is its own face, so the face getters answer from these fields.
        return this;
    }

    /** Whether the face is an embedded subset, named with a subset prefix. */
    public boolean spr___12030() {
        return embedded;
    }

    /** Whether the face is a symbol font. */
    public boolean spr___9235() {
        return symbol;
    }

    /** The family name of the face. */
    public String spr___19935() {
        // The family name is the face name exactly as given, including any subset prefix.
        return name;
    }
}
