package com.zennonex.com.spire.doc.packages;

/** The layout of text that is measured or drawn: alignments and format flags. */
public class StringFormat extends FontOptions {

    /** Flags of the typographic format: fit the black box, limit to whole lines, no clipping. */
    private static final int TYPOGRAPHIC_FLAGS = 0x0004 | 0x2000 | 0x4000;

    private int alignment;
    private int lineAlignment;

    public StringFormat() {
        super();
    }

    /** A copy of {@code format}. */
    public StringFormat(FontOptions format) {
        // From a plain FontOptions, only the embedded flag and format flags are copied, and both
        // alignments stay 0.
        super(format.isEmbedded());
        setFormatFlags(format.getFormatFlags());
        if (format instanceof StringFormat) {
            alignment = ((StringFormat) format).alignment;
            lineAlignment = ((StringFormat) format).lineAlignment;
        }
    }

    /** The typographic format: no extra space around the text. */
    public static StringFormat genericTypographic() {
        StringFormat format = new StringFormat();
        // Both alignments keep their default of 0, near.
        format.setFormatFlags(TYPOGRAPHIC_FLAGS);
        return format;
    }

    /** Horizontal alignment: 0 near, 1 center, 2 far. */
    public void setAlignment(int value) {
        alignment = value;
    }

    /** Vertical alignment: 0 near, 1 center, 2 far. */
    public void setLineAlignment(int value) {
        lineAlignment = value;
    }
}
