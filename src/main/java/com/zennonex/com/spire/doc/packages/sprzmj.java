package com.zennonex.com.spire.doc.packages;

/** The kinds of the values of font keys. */
public enum sprzmj {
    /** A name or a text: a String. */
    spr__3,
    /** A number: a Double. */
    spr__4,
    /** An array written as text between brackets: a String. */
    spr__5,
    /** An integer: an Integer. */
    spr__6,
    /** A list of entries: an sprmsj. */
    spr__12,
    /** Binary data: a byte[]. */
    spr__15,
    /** A dictionary or procedure: an sprepj of keys. */
    spr__16
}
