package com.zennonex.com.spire.doc.packages;

/** The combinators of a style sheet selector. */
public enum spraqn {
    /** Descendant: the left element is an ancestor. */
    spr_,
    /** Child: the left element is the parent. */
    spr__,
    /** General sibling: the left element is an earlier sibling. */
    spr__2,
    /** Adjacent sibling: the left element is the sibling just before. */
    spr__5
}
