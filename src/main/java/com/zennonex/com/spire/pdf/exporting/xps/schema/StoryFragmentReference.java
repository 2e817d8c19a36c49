package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** A reference from a story to one of its fragments, on a given page. */
public class StoryFragmentReference {
    public String FragmentName;
    /**
     * Defaults to 0 when it is never set.
     */
    public int Page;
}
