package com.zennonex.com.spire.doc.packages;

/** A paragraph or run of chart rich text with its run properties. */
public class RichTextRun {

    /**
     * Both start non-null: fresh empty properties and empty text.
     */
    private RunProperties runProperties = new RunProperties();
    private String text = "";

    public RunProperties getRunProperties() {
        return runProperties;
    }

    public void setRunProperties(RunProperties value) {
        runProperties = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }
}
