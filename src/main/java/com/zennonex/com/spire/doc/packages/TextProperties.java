package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/** The text properties (txPr) of a chart element: body, list style and paragraphs. */
public class TextProperties {

    private final BodyProperties bodyPr = new BodyProperties();
    private final List<RunProperties> lstStyle = new ArrayList<RunProperties>();
    private List<RichTextRun> paragraphs = new ArrayList<RichTextRun>();
    private RunProperties runProperties = new RunProperties();

    public BodyProperties getBodyPr() {
        return bodyPr;
    }

    /** The default run properties of each list level. */
    public List<RunProperties> getLstStyle() {
        return lstStyle;
    }

    public List<RichTextRun> getParagraphs() {
        return paragraphs;
    }

    /** Sets the paragraphs; the first one's run properties become the text's run properties. */
    public void setParagraphs(List<RichTextRun> value) {
        // Null becomes an empty list, so getParagraphs never returns null after a set.
        paragraphs = value != null ? value : new ArrayList<RichTextRun>();
        // Run properties stay as they were when the list is empty or its first paragraph has none.
        if (!paragraphs.isEmpty() && paragraphs.get(0).getRunProperties() != null) {
            // Shares the first paragraph's object, so a change made through either shows in both.
            runProperties = paragraphs.get(0).getRunProperties();
        }
    }

    /** The run properties the text of the element is drawn with. */
    public RunProperties getRunProperties() {
        return runProperties;
    }
}
