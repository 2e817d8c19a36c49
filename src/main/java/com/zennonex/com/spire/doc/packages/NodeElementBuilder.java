package com.zennonex.com.spire.doc.packages;

/**
 * Builds the stories of a layout: a story begun for a header, footer or comment gets a story
 * layout rooted at its range, and the blocks laid out go under the root of the current story.
 */
public class NodeElementBuilder {
    private final DocumentRange first;
    private DocumentRange story;
    private StoryLayout storyLayout;

    /** A builder going on from the given range (null to start afresh). */
    public NodeElementBuilder(DocumentRange first) {
        // Blocks go under first until beginStory sets a new root.
        this.first = first;
        this.story = first;
    }

    /** The range the builder went on from, or null. */
    public DocumentRange getFirst() {
        return first;
    }

    /** Begins a story of the given type at its root range, and hands back the root as the story range. */
    public DocumentRange beginStory(int storyType, StoryContent root) {
        // Types 2 and 3 share the header/footer layout, 4 gets the comment layout, and any other
        // type a plain story layout.
        switch (storyType) {
        case 2:
        case 3:
            storyLayout = new HeaderFooterLayout(root);
            break;
        case 4:
            storyLayout = new CommentLayout(root);
            break;
        default:
            storyLayout = new StoryLayout(root);
            break;
        }
        // Replaces any earlier story. Later blocks go under this root.
        story = root;
        return root;
    }

    /** The layout of the story begun last, or null. */
    public StoryLayout getStoryLayout() {
        return storyLayout;
    }

    /** Puts a block laid out in the current story under the story's root. */
    public void buildSpan(int storyType, LayoutRange range) {
        // Compared by identity: the root is never added under itself, and with no story nothing is
        // added.
        if (story != null && story != range) {
            story.addChild(range);
        }
    }
}
