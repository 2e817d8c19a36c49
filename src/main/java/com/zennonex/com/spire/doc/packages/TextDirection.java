package com.zennonex.com.spire.doc.packages;

/** Text flow codes of a shape's text (property 136), as the shape property stores them. */
public final class TextDirection {
    /** Top to bottom, letters rotated (vertical). */
    public static final FillTypeCodes VERTICAL = FillTypeCodes.fromCode(1);
    /** Vertical, letters upright. */
    public static final FillTypeCodes VERTICAL_ALT = FillTypeCodes.fromCode(5);

    /**
     * The class holds only constants; the private constructor prevents instances.
     */
    private TextDirection() {
    }
}
