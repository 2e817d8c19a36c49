package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.FootnoteType;

/** The footnotes or the endnotes of a Word binary document. */
public class sprbqaa {

    private final int[] referencePositions;
    private final int[] textPositions;

    /**
     * @param referencePositions the ascending positions of the reference marks in the main text
     * @param textPositions the range boundaries of the notes' text in the note story (one more than notes)
     */
    public sprbqaa(int[] referencePositions, int[] textPositions) {
        this.referencePositions = referencePositions;
        this.textPositions = textPositions;
    }

    /** The story that holds notes of the given type. */
    public static sprgeba spr_____5989(FootnoteType type) {
        // Any type other than Endnote, null included, gets spr__14.
        return type == FootnoteType.Endnote ? sprgeba.spr_ : sprgeba.spr__14;
    }

    /** The positions of the reference marks. */
    public int[] spr___12840() {
        // The array itself, not a copy.
        return referencePositions;
    }

    /** The note whose reference mark stands at cp, or null. */
    public sprssaa spr〧____26(int cp) {
        // Linear scan; the first matching mark wins.
        for (int i = 0; i < referencePositions.length; i++) {
            if (referencePositions[i] == cp && i + 1 < textPositions.length) {
                // e.g. boundaries 0, 12, 30 give the second note start 12 and length 18.
                return new sprssaa(textPositions[i], textPositions[i + 1] - textPositions[i]);
            }
        }
        // Also null when the mark has no following boundary.
        return null;
    }
}
