package com.zennonex.com.spire.doc.packages;

/** The connection-site kinds of a shape (none, segments, custom, rect). */
public enum GluePointTypes {
    NONE, SEGMENTS, CUSTOM, RECT;

    /** The kind of the binary connection-site code; unknown codes give SEGMENTS. */
    public static GluePointTypes toGlue(int code) {
        // The code is the ordinal, so the constant order must stay NONE, SEGMENTS, CUSTOM, RECT
        // for codes 0 to 3; -1 or 4 give SEGMENTS.
        return code >= 0 && code < values().length ? values()[code] : SEGMENTS;
    }
}
