package com.zennonex.com.spire.doc.packages;

/**
 * A container in the block sequence that document writers visit: a section (type 1), text box
 * (2), header or footer (3), footnote (4) or another container (6 to 16) written into its own story.
 */
public class ContainerBlock {
    private final int containerType;
    /**
     * Every container gets a story, whether or not its content is written into one.
     */
    private final StoryContainer story = new StoryContainer();

    public ContainerBlock(int containerType) {
        // Kept without a range check.
        this.containerType = containerType;
    }

    public int getContainerType() {
        return containerType;
    }

    /** The story the content of the container is written into when it has one of its own. */
    public StoryContainer getStory() {
        return story;
    }
}
