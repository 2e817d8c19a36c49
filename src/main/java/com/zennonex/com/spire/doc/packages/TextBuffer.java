/*
 * Wraps a single StringBuilder that the instance methods and replaceAll all edit in place.
 */
package com.zennonex.com.spire.doc.packages;

/** A growable text buffer. */
public class TextBuffer {
    private final StringBuilder builder;

    public TextBuffer() {
        builder = new StringBuilder();
    }

    public TextBuffer(String text, int capacity) {
        // Capacity is raised to the text length so the first append never regrows, e.g. capacity 4
        // with "hello" gives 5.
        builder = new StringBuilder(Math.max(capacity, text == null ? 0 : text.length()));
        if (text != null) {
            builder.append(text);
        }
    }

    public TextBuffer append(String text) {
        builder.append(text);
        return this;
    }

    public void setLength(int length) {
        builder.setLength(length);
    }

    public int length() {
        return builder.length();
    }

    @Override
    public String toString() {
        return builder.toString();
    }

    /** Replaces every occurrence of oldText in the buffer; an empty oldText changes nothing. */
    public static TextBuffer replaceAll(TextBuffer buffer, String oldText, String newText) {
        // An empty oldText would match at every index and never end the loop.
        if (oldText == null || oldText.isEmpty()) {
            return buffer;
        }
        String replacement = newText == null ? "" : newText;
        // Edits the given buffer's own builder, so the caller's buffer changes and is returned.
        StringBuilder sb = buffer.builder;
        int i = sb.indexOf(oldText);
        while (i >= 0) {
            sb.replace(i, i + oldText.length(), replacement);
            // Searching resumes after the inserted text, so a replacement holding oldText is not
            // replaced again: "aa" with "a"→"ab" gives "aba", then "abab", then stops.
            i = sb.indexOf(oldText, i + replacement.length());
        }
        return buffer;
    }

    /** Appends the text; a null text appends nothing. */
    public static StringBuilder appendNullable(StringBuilder sb, String text) {
        if (text != null) {
            sb.append(text);
        }
        return sb;
    }
}
