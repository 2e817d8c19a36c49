package com.zennonex.com.spire.doc.packages;

/** Where layout stands in the stories of a document: the current story range, its type and its root. */
public class LayoutState {
    private DocumentRange story;
    private int storyType;
    private DocumentRange root;

    public LayoutState(DocumentRange story, int storyType, DocumentRange root) {
        // The constructor goes through setStory, so all three values are always set together; none
        // of them is checked for null.
        setStory(story, storyType, root);
    }

    public void setStory(DocumentRange story, int storyType, DocumentRange root) {
        this.story = story;
        this.storyType = storyType;
        this.root = root;
    }

    public DocumentRange getStory() {
        return story;
    }

    public int getStoryType() {
        return storyType;
    }

    public DocumentRange getRoot() {
        return root;
    }
}
