package com.zennonex.com.spire.doc.packages;

import java.util.List;

/** The document a visitor builds: its stories. */
public interface ResultDocument {
    /** The stories of the document, the main story first. */
    List<StoryContainer> getStories();
}
