package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.fields.shape.ShapeBase;

/** An element produced when a document is laid out: a span of text, a picture or a break. */
public interface LayoutElement {

    /** The text of the element. */
    String getText();

    /** The shape the element stands for, for a picture or shape element. */
    ShapeBase getShapeProps();

    /** Sets the layout flags of the element (1 marks content that starts with a table). */
    void setFlags(int flags);

    /** The layout of the story the element holds, or null when it holds none. */
    default StoryLayout getStoryLayout() {
        // The default for elements that hold no story; those that hold one override it.
        return null;
    }
}
