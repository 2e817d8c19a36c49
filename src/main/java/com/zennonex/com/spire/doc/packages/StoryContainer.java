package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A story of a written document: the blocks and elements written into it in order, and the
 * stories (text boxes, headers and footers, footnotes) it holds.
 */
public class StoryContainer implements ResultDocument {
    private final List<Object> content = new ArrayList<>();
    private final List<StoryContainer> stories = new ArrayList<>();

    /** Adds a block or element at the end of the story. */
    public void add(Object item) {
        content.add(item);
    }

    /** The blocks and elements of the story, in order. */
    public List<Object> getContent() {
        return content;
    }

    public void addStory(StoryContainer story) {
        stories.add(story);
    }

    /** This story followed by the stories it holds. */
    @Override
    public List<StoryContainer> getStories() {
        List<StoryContainer> result = new ArrayList<>();
        result.add(this);
        result.addAll(stories);
        return result;
    }
}
