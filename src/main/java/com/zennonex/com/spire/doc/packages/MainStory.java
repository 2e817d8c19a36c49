package com.zennonex.com.spire.doc.packages;

/** The main text of a written document. */
public class MainStory extends StoryContainer {
}
