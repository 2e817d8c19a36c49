package com.zennonex.com.spire.doc.packages;

/**
 * The states of the run-length decoder: waiting for the escape byte that opens the stream,
 * copying plain bytes, after an escape byte (a count follows), and after a count (the byte
 * to repeat follows).
 */
public enum DecoderState {
    /**
     * Declaration order fixes ordinal(), so reordering the constants changes their ordinals.
     */
    RoundingModeCode,
    BitMask,
    DecimalScale,
    Zero
}
