package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** The pieces a text was split into, each with its text and its place in the source. */
public class PathSegments {

    /** One piece: its text and where it starts in the source text. */
    public static final class Segment {
        private final String text;
        private final int start;

        /**
         * start indexes the source text, so the piece ends at start plus its length. For example,
         * "ab" at 5 ends at 7.
         */
        public Segment(String text, int start) {
            this.text = text;
            this.start = start;
        }

        public String getText() {
            return text;
        }

        public int start() {
            return start;
        }

        public int getStart() {
            return start;
        }

        /**
         * Measured on the text, so a null text throws here.
         */
        public int length() {
            return text.length();
        }

        public int getLength() {
            return text.length();
        }
    }

    /**
     * Kept in the order added; nothing sorts them or checks for overlap.
     */
    private final List<Segment> segments = new ArrayList<Segment>();

    public PathSegments() {
    }

    /** Adds the piece of text found at the given index of the source. */
    public void add(String text, int start) {
        segments.add(new Segment(text, start));
    }

    public Segment get(int index) {
        return segments.get(index);
    }

    public int size() {
        return segments.size();
    }

    public int getCount() {
        return segments.size();
    }
}
