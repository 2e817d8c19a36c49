package com.zennonex.com.spire.doc.packages;

/** Records the spans of text that later layout must keep on one line. */
public class LayoutRecorder {

    /** Marks each range from {@code start} up to {@code end} to be kept with what follows it. */
    public static void record(TextRange start, TextRange end) {
        // The end range itself is not marked. A null start marks nothing, and if end is never met,
        // every range to the end of the chain is marked.
        for (TextRange range = start; range != null; range = range.getNext()) {
            if (range == end) {
                break;
            }
            range.setKeepWith(true);
        }
    }
}
