package com.zennonex.com.spire.doc.packages;

/** The kind of a segment of a shape path. */
public enum PathSegmentType {
    LINE_TO,
    /**
     * PathValue counts every point, so a CUBIC count is three per curve.
     */
    CUBIC,
    BEGIN,
    CLOSE,
    END,
    QUAD,
    SEPARATOR
}
