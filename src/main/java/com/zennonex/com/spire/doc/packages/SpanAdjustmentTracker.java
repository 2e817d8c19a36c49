package com.zennonex.com.spire.doc.packages;

/** Follows the ranges of a line being broken: whether it is in a run of no-break spaces, or at a space it may break at. */
public class SpanAdjustmentTracker {
    private final ParaProperties props;
    private TextRange last;
    private boolean nbspSequence;

    public SpanAdjustmentTracker(ParaProperties props) {
        this.props = props;
    }

    /** Takes the next range of the line. */
    public void trackRange(TextRange range) {
        boolean nbsp = CharTypes.isNbspType(range.getType());
        // A no-break range continues the run when the run is already open, when the previous range
        // was also no-break, or when it is the first range. Any other range ends the run.
        nbspSequence = nbsp && (nbspSequence || (last != null && CharTypes.isNbspType(last.getType())) || last == null);
        if (!nbsp) {
            nbspSequence = false;
        }
        last = range;
    }

    /** Whether the last range is part of a run of no-break spaces. */
    public boolean isNbspSequence() {
        return nbspSequence;
    }

    /** Whether the last range is a space the line may break at (one that is not kept unwrapped). */
    public boolean isBreakableSpace() {
        // When spaces are compressed, a fixed space is not a break point. With no paragraph
        // properties, compression is taken as off.
        return last != null && last.isSpace() && !last.isUnwrappable()
                && (props == null || !props.compressesSpaces() || !last.isFixed());
    }
}
