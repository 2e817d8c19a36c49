package com.zennonex.com.spire.doc.packages;

/** The alignment of the text of a spreadsheet cell: horizontal and vertical. */
public final class sprxpl {
    /** Text kept to the left and top of the cell. */
    public static final sprxpl spr__6 = new sprxpl("left", "top");

    private final String horizontal;
    private final String vertical;

    /**
     * Private, so the constants of this class are the only instances.
     */
    private sprxpl(String horizontal, String vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    /** The horizontal alignment, as a spreadsheet alignment value. */
    public String getHorizontal() {
        // The text as spreadsheet XML takes it, such as "left".
        return horizontal;
    }

    /** The vertical alignment, as a spreadsheet alignment value. */
    public String getVertical() {
        return vertical;
    }
}
