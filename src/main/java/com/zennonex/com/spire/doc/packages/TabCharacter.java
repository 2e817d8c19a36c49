package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.documents.TabJustification;

/** A tab character of a line, with the alignment of the tab stop it goes to. */
public class TabCharacter extends TextRange {
    /** The type of a tab character. */
    public static final int TYPE = 12803;

    private final TabJustification justification;
    private final int stopPosition;

    /**
     * @param justification the alignment of the stop
     * @param stopPosition the place of the stop on the line, or 0 for the next default stop
     */
    public TabCharacter(TabJustification justification, int stopPosition) {
        // The tab starts with width 0, and the calculator sets its real width in finish.
        super(TYPE, 0, "\t", new int[] {0});
        this.justification = justification;
        this.stopPosition = stopPosition;
    }

    public TabJustification getJustification() {
        return justification;
    }

    /** The place of the stop on the line, or 0 for the next default stop. */
    public int getStopPosition() {
        return stopPosition;
    }

    /** Whether the tab goes to a stop set in the paragraph rather than a default one. */
    public boolean isCustom() {
        // A negative stop also counts as a default one.
        return stopPosition > 0;
    }

    /** Whether the text after the tab ends at the stop (right or decimal alignment). */
    public boolean isRightAligned() {
        // Centred and left tabs are not right-aligned.
        return justification == TabJustification.Right || justification == TabJustification.Decimal;
    }
}
