package com.zennonex.com.spire.doc.packages;

/** Options for fonts: whether a font is embedded, and how text is laid out when it is measured or drawn. */
public class FontOptions {

    /** Fonts that are embedded in a document. */
    public static final FontOptions EMBEDDED = new FontOptions(true);

    /**
     * Fixed at construction; the no-argument constructor gives false.
     */
    private final boolean embedded;
    private int formatFlags;

    public FontOptions() {
        this(false);
    }

    public FontOptions(boolean embedded) {
        this.embedded = embedded;
    }

    public boolean isEmbedded() {
        return embedded;
    }

    /** Layout flags of the text (for example no wrapping or right to left). */
    public int getFormatFlags() {
        return formatFlags;
    }

    public void setFormatFlags(int value) {
        // Stored as given; no flag value is checked.
        this.formatFlags = value;
    }
}
