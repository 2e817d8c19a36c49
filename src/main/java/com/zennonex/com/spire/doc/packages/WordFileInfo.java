package com.zennonex.com.spire.doc.packages;

/** The version and the story lengths of a Word binary document, from its File Information Block. */
public class WordFileInfo {

    /** The file format version (nFib). */
    public int spr__116;

    /** The length of the main text (ccpText). */
    public int spr__112;

    /**
     * Kept as passed, in sprgeba ordinal order; every position computed here depends on this
     * order.
     */
    private final int[] lengths;

    /**
     * @param nFib the file format version
     * @param lengths the character counts of the stories, in the order of {@link sprgeba}
     */
    public WordFileInfo(int nFib, int[] lengths) {
        this.spr__116 = nFib;
        this.lengths = lengths;
        // An empty array gives a main text length of 0.
        this.spr__112 = lengths.length > 0 ? lengths[0] : 0;
    }

    private int startOf(int storyIndex) {
        int start = 0;
        // Adds up the stories before this one. For lengths {100, 20, 5}, story 2 starts at 120. An
        // index past the end gives the total of all lengths.
        for (int i = 0; i < storyIndex && i < lengths.length; i++) {
            start += lengths[i];
        }
        return start;
    }

    /** The document-wide position of a position within a story. */
    public int spr_____18491(sprgeba story, int localCp) {
        // localCp is not checked against the story's length.
        return startOf(story.ordinal()) + localCp;
    }

    /** The position within its story of a document-wide position. */
    public int spr______612(int globalCp) {
        // For lengths {100, 20, 5}, 110 gives 10 (story 1). Zero-length stories never match. A
        // position past the total is returned minus the total, and with no lengths it comes back
        // unchanged.
        int start = 0;
        for (int length : lengths) {
            if (globalCp < start + length) {
                return globalCp - start;
            }
            start += length;
        }
        return globalCp - start;
    }
}
