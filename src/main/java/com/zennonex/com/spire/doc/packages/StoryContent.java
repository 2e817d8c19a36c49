package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.fields.shape.ShapeBase;

/**
 * An object laid out as a story of its own or as one piece: a shape, a text box, a footnote, an
 * equation, a break. It is its own layout element.
 */
public class StoryContent extends DocumentRange implements LayoutElement {
    /** The kind of a story range. */
    public static final int KIND = 21549;

    private final String text;
    private StoryLayout storyLayout;
    private ShapeBase shapeProps;
    private int flags;

    public StoryContent(DocumentObject node, String text) {
        this(KIND, node, text);
    }

    protected StoryContent(int kind, DocumentObject node, String text) {
        super(kind, node);
        this.text = text == null ? "" : text;
        setLayoutElement(this);
    }

    @Override
    public String getText() {
        return text;
    }

    /** The shape the range stands for; an object that is not a shape (an equation) is an inline shape. */
    @Override
    public ShapeBase getShapeProps() {
        if (shapeProps == null) {
            shapeProps = getNode() instanceof ShapeBase ? (ShapeBase) getNode()
                    : new com.zennonex.com.spire.doc.fields.ShapeObject(getNode().getDocument());
        }
        return shapeProps;
    }

    @Override
    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getFlags() {
        return flags;
    }

    /** The layout of the story the object holds: a story rooted at this range, made when first asked. */
    @Override
    public StoryLayout getStoryLayout() {
        if (storyLayout == null) {
            storyLayout = new StoryLayout(this);
        }
        return storyLayout;
    }
}
