package com.zennonex.com.spire.doc.packages;

/** Writes the blocks of a container (types 6 to 16) into the container's own story. */
public class ContainerBlockHandler extends StoryBlockHandler {
    private final ContainerBlock container;

    public ContainerBlockHandler(WriterContext context, ContainerBlock container) {
        // The container's own story is what the base handler writes into.
        super(context, container.getStory());
        this.container = container;
    }

    public ContainerBlock getContainer() {
        return container;
    }
}
