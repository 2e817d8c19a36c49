package com.zennonex.com.spire.doc.packages;

/** The commands of an OpenDocument enhanced path (draw:enhanced-path), with the segment type each becomes. */
public enum spreky {
    /** No command. */
    spr__140(PathSegmentType.SEPARATOR),
    /** M: move to. */
    spr__143(PathSegmentType.BEGIN),
    /** L: line to. */
    spr__133(PathSegmentType.LINE_TO),
    /** C: curve to. */
    spr__7(PathSegmentType.CUBIC),
    /** Z: close the path. */
    spr__144(PathSegmentType.CLOSE),
    /** N: end the path. */
    spr__10(PathSegmentType.END),
    /** F, S: no fill, no stroke. */
    spr__8(PathSegmentType.SEPARATOR),
    /** T: angle-ellipse to. */
    spr__5(PathSegmentType.LINE_TO),
    /** U: angle-ellipse. */
    spr__145(PathSegmentType.LINE_TO),
    /** A, W: arc to, clockwise arc to. */
    spr__6(PathSegmentType.LINE_TO),
    /** B: arc. */
    spr__136(PathSegmentType.LINE_TO),
    /** V: clockwise arc. */
    spr__135(PathSegmentType.LINE_TO),
    /** X, Y: elliptical quadrants. */
    spr__12(PathSegmentType.LINE_TO),
    /** Q: quadratic curve to. */
    spr__9(PathSegmentType.QUAD);

    /**
     * Several commands share a segment type, so a segment type cannot be turned back into its
     * command.
     */
    private final PathSegmentType segmentType;

    spreky(PathSegmentType segmentType) {
        this.segmentType = segmentType;
    }

    /** The segment type the command becomes. */
    PathSegmentType segmentType() {
        return segmentType;
    }
}
