package com.zennonex.com.spire.doc.packages;

/** Finds the runs of white space in a text. */
public class TextSplitter {

    public TextSplitter() {
    }

    /** The runs of white space characters in the text, each with its start index. */
    public PathSegments split(String text) {
        PathSegments segments = new PathSegments();
        // Null text gives no segments instead of throwing.
        if (text == null) {
            return segments;
        }
        int i = 0;
        int n = text.length();
        while (i < n) {
            if (Character.isWhitespace(text.charAt(i))) {
                int start = i;
                // Consecutive white space forms one segment, e.g. "a  b" gives "  " at index 1.
                while (i < n && Character.isWhitespace(text.charAt(i))) {
                    i++;
                }
                segments.add(text.substring(start, i), start);
            } else {
                i++;
            }
        }
        return segments;
    }
}
