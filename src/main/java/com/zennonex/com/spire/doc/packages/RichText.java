package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** The text of a chart title or label: plain text, rich runs or a reference to cells. */
public class RichText {

    /**
     * Final and never null; runs keep the order they were added in.
     */
    private final List<RichTextRun> runs = new ArrayList<RichTextRun>();
    private String text;
    /**
     * Null unless the text is taken from cells.
     */
    private SeriesData sequence;

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }

    public void addRun(RichTextRun run) {
        runs.add(run);
    }

    public List<RichTextRun> getRuns() {
        return runs;
    }

    /** The cell reference the text is taken from. */
    public SeriesData getSequence() {
        return sequence;
    }

    public void setSequence(SeriesData value) {
        sequence = value;
    }
}
