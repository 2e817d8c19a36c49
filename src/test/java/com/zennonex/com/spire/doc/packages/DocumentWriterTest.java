/*
 * Feeds DocumentWriter a scripted series of visit calls for a header that holds a text box, then
 * checks how the spans are spread across the stories it produces. Start and end calls come in
 * matching pairs, and the order of the visits decides which story each span lands in.
 */
package com.zennonex.com.spire.doc.packages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import org.junit.jupiter.api.Test;

class DocumentWriterTest {

    /** A text box inside a header: the header's text after the box stays in the header. */
    @Test
    void writesTheRestOfAnOuterContainerIntoItsOwnStory() {
        DocumentWriter writer = new DocumentWriter();
        HeaderBlock header = new HeaderBlock();
        ContainerBlock textBox = new ContainerBlock(2);
        writer.visitHeaderStart(header);
        writer.visitSpan(new SpanBlock("a"));
        writer.visitContainerStart(textBox);
        writer.visitSpan(new SpanBlock("b"));
        writer.visitContainerEnd(textBox);
        writer.visitSpan(new SpanBlock("c"));
        writer.visitHeaderEnd(header);
        // Story 0, opened for the header, ends empty; story 1 must hold two items and story 2 one
        // item.
        List<StoryContainer> stories = writer.getDocument().getStories();
        assertEquals(0, stories.get(0).getContent().size());
        assertEquals(2, stories.get(1).getContent().size());
        assertEquals(1, stories.get(2).getContent().size());
    }
}
