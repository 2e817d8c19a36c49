package com.zennonex.com.spire.doc.packages;

/** The text of the footnotes of a written document. */
public class FootnoteStory extends StoryContainer {
}
