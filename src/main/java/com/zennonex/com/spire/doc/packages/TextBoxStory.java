package com.zennonex.com.spire.doc.packages;

/** The text of the text boxes of a written document. */
public class TextBoxStory extends StoryContainer {
}
