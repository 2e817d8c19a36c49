package com.zennonex.com.spire.pdf.exporting.xps.schema;

/** A reference from a story to one of its fragments. */
public class StoryFragmentReference {
}
