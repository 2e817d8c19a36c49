package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** A paragraph of runs with its paragraph format. */
public class Paragraph {

    /** The runs of a paragraph and the run properties they start from. */
    public static class Content {

        /**
         * Runs are held as Object so that content may take any kind of run; Paragraph.addRun adds
         * only text runs.
         */
        private final List<Object> runs = new ArrayList<Object>();
        private RunProps runProps;

        public RunProps getRunProps() {
            return runProps;
        }

        public void setRunProps(RunProps runProps) {
            this.runProps = runProps;
        }

        public void addRun(Object run) {
            runs.add(run);
        }

        /** The runs in order. */
        public List<Object> getRuns() {
            // This is the live list, so changes to it change the content.
            return runs;
        }
    }

    private final Content content = new Content();
    /**
     * Null until a format is set.
     */
    private ParagraphFormat format;

    public Paragraph() {
    }

    public ParagraphFormat getFormat() {
        return format;
    }

    public void setFormat(ParagraphFormat format) {
        this.format = format;
    }

    public Content getContent() {
        return content;
    }

    public void addRun(TextRun run) {
        content.addRun(run);
    }
}
