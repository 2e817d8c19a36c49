package com.zennonex.com.spire.doc.packages;

/** The data of a comment reference (ATRD). */
public class sprjdba {

    /** The initials of the comment's author. */
    public String spr__;

    /** The date and time of the comment, as a DTTM value. */
    public int spr_;

    /** The index of the author's name in the table of authors. */
    public int spr__5;

    /** The tag of the bookmark that marks the commented text, or -1. */
    public int spr__16;

    /**
     * The arguments come in a different order from the fields; the last one, the date and time,
     * goes into spr_.
     */
    public sprjdba(String initials, int authorIndex, int bookmarkTag, int dateTime) {
        this.spr__ = initials;
        this.spr__5 = authorIndex;
        this.spr__16 = bookmarkTag;
        this.spr_ = dateTime;
    }
}
