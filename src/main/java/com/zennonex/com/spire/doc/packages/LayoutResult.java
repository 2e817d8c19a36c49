package com.zennonex.com.spire.doc.packages;

/**
 * The outcome of a layout step: {@link #NONE} when the step changed nothing, {@link #STOP} when
 * the line ends there, {@link #ADVANCE} when layout goes on past the range. Results of a whole
 * layout pass extend this class.
 */
public class LayoutResult {
    /**
     * Results are compared by identity, so these three must stay single instances; subclasses made
     * through the protected constructor count as changed and as advancing.
     */
    public static final LayoutResult NONE = new LayoutResult();
    public static final LayoutResult STOP = new LayoutResult();
    public static final LayoutResult ADVANCE = new LayoutResult();

    protected LayoutResult() {
    }

    /** Whether the step decided something (any result other than {@link #NONE}). */
    public static boolean isChanged(LayoutResult result) {
        return result != NONE;
    }

    /** Whether layout goes on to the next range: any result but {@link #STOP}. */
    public boolean isAdvance() {
        // NONE counts as advancing too.
        return this != STOP;
    }
}
