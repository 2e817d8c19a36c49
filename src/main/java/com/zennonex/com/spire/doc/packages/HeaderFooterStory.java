package com.zennonex.com.spire.doc.packages;

/** The text of the headers and footers of a written document. */
public class HeaderFooterStory extends StoryContainer {
}
