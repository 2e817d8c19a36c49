package com.zennonex.com.spire.doc.packages;

/** A range that stands for content not laid out yet; a line ends at it unless a tab is pending. */
public class Placeholder extends TextRange {

    public Placeholder(int type) {
        // Built with empty text and an empty int array.
        super(type, 0, "", new int[0]);
    }
}
