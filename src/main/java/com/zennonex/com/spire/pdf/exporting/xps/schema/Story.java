package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** A story of the document structure: its name and its fragments. */
public class Story {
    public String StoryName;
    public StoryFragmentReference[] StoryFragmentReference;

    /** Hands back a hidden string. */
    public static String spr___8949(String value) {
        // Returns the argument unchanged; a null argument comes back as null.
        return value;
    }
}
