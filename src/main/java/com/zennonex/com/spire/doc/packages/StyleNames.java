package com.zennonex.com.spire.doc.packages;

/** The names of the built-in styles layout looks up (hidden strings). */
public class StyleNames {
    /** The style of the text of comments. */
    public static final String COMMENT_TEXT = MessageStrings.decodeXor("");
}
