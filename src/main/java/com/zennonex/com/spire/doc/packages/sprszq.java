package com.zennonex.com.spire.doc.packages;

/** A tag of a colour profile: its table entry and, once read, its content. */
public class sprszq {

    private final sprxyq entry;
    /**
     * Null until set; the entry is fixed, but the content may be replaced.
     */
    private sprpvq content;

    public sprszq(sprxyq entry) {
        this.entry = entry;
    }

    /** The table entry. */
    public sprxyq spr___2341() {
        return entry;
    }

    /** The content read, or null before it is read. */
    public sprpvq spr___3567() {
        return content;
    }

    public void spr___32516(sprpvq value) {
        this.content = value;
    }
}
