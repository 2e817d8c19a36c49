package com.zennonex.com.spire.doc.packages;

/**
 * Walks ascending document-wide character positions of marks while the text is read, so that the
 * reader can cut runs of text where a mark stands.
 */
public class CpMarkIterator {

    /**
     * Empty rather than null, so spr__263 gives -1 before the first start.
     */
    private int[] positions = new int[0];
    private int index;

    /** Starts at the first mark at or after startCp. */
    public void spr_____11993(sprbxaa document, int[] positions, int startCp) {
        // A null array counts as no marks; the array is kept as given, so it must not change
        // during the walk.
        this.positions = positions != null ? positions : new int[0];
        this.index = 0;
        // Relies on ascending positions: with {3, 8, 12} and startCp 8, index becomes 1 and the
        // next mark is 8.
        while (index < this.positions.length && this.positions[index] < startCp) {
            index++;
        }
    }

    /** The position of the next mark, or -1 when none is left. */
    public int spr__263() {
        // Does not advance; only spr_____11994 and a new start move the index.
        return index < positions.length ? positions[index] : -1;
    }

    /** Passes every mark at or before cp. */
    public void spr_____11994(int cp) {
        // Inclusive: a mark exactly at cp is passed too, so {3, 8, 12} with cp 8 leaves 12 next.
        while (index < positions.length && positions[index] <= cp) {
            index++;
        }
    }
}
