package com.zennonex.com.spire.doc.packages;

/**
 * Joining types of the Unicode Arabic shaping data.
 */
public enum JoiningType {
    /** U: joins on neither side. */
    NON_JOINING,
    /** D: joins on both sides. */
    DUAL_JOINING,
    /** R: joins on the right side only. */
    RIGHT_JOINING,
    /** L: joins on the left side only. */
    LEFT_JOINING,
    /** C: causes its neighbours to join. */
    JOIN_CAUSING,
    /** T: skipped over when joining. */
    TRANSPARENT
}
