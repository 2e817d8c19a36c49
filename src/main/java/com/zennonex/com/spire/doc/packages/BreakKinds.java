package com.zennonex.com.spire.doc.packages;

/** The texts breaks are laid out as. */
public class BreakKinds {
    /** A page break: the form feed character. */
    public static final String PAGE = "\f";
}
