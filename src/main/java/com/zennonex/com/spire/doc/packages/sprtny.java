package com.zennonex.com.spire.doc.packages;

/** A segment of an OpenDocument enhanced path: its command and the number of coordinate pairs it takes. */
public class sprtny extends PathSegment {
    private final spreky kind;

    /** No segment yet. */
    public sprtny() {
        // The default segment has the command spr__140 and no coordinate pairs.
        this(spreky.spr__140, 0);
    }

    public sprtny(spreky kind, int count) {
        // The segment type is taken from the command, so the two always agree.
        super(kind.segmentType(), count);
        this.kind = kind;
    }

    /** The number of coordinate pairs. */
    public int spr___21080() {
        return getCount();
    }

    /** Same as {@link #spr___21080()}. */
    public int spr_____20851() {
        return getCount();
    }

    /** The command. */
    public spreky spr_____20854() {
        return kind;
    }
}
