package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.fields.shape.ShapeBase;

/**
 * Writes the blocks into a story: spans, pictures and breaks become layout elements, and the
 * starts and ends of tables, rows, cells, paragraphs and hyperlinks are kept as boundaries.
 */
public class StoryBlockHandler implements BlockHandler {

    /** The start or end of a block, as kept in a story. */
    public static final class Boundary {
        private final Object block;
        private final boolean start;

        Boundary(Object block, boolean start) {
            this.block = block;
            this.start = start;
        }

        public Object getBlock() {
            return block;
        }

        public boolean isStart() {
            return start;
        }
    }

    /** A written span of text, picture or break. */
    private static final class Element implements LayoutElement {
        private final String text;
        private final ShapeBase shape;
        private int flags;

        Element(String text, ShapeBase shape) {
            this.text = text;
            this.shape = shape;
        }

        @Override
        public String getText() {
            return text;
        }

        @Override
        public ShapeBase getShapeProps() {
            return shape;
        }

        @Override
        public void setFlags(int flags) {
            this.flags = flags;
        }
    }

    private final WriterContext context;
    private final StoryContainer story;
    private boolean finished;

    public StoryBlockHandler(WriterContext context, StoryContainer story) {
        this.context = context;
        this.story = story;
    }

    public WriterContext getContext() {
        return context;
    }

    public StoryContainer getStory() {
        return story;
    }

    @Override
    public void start() {
        finished = false;
    }

    @Override
    public void finish() {
        finished = true;
    }

    /** Whether the handler has finished or seen the end of the document. */
    public boolean isFinished() {
        return finished;
    }

    private LayoutElement write(Element element) {
        story.add(element);
        return element;
    }

    @Override
    public void visitHyperlink(HyperlinkBlock hyperlink) {
        story.add(new Boundary(hyperlink, true));
    }

    @Override
    public LayoutElement visitPicture(PictureBlock picture) {
        return write(new Element("", picture.getShape()));
    }

    @Override
    public LayoutElement visitSpan(SpanBlock run) {
        return write(new Element(run.getText(), null));
    }

    @Override
    public LayoutElement createBreak() {
        return write(new Element("\n", null));
    }

    @Override
    public void visitDocumentEnd() {
        finish();
    }

    @Override
    public void visitCellStart(CellBlock cell) {
        story.add(new Boundary(cell, true));
    }

    @Override
    public void visitCellEnd(CellBlock cell) {
        story.add(new Boundary(cell, false));
    }

    @Override
    public void visitRowStart(RowBlock row) {
        story.add(new Boundary(row, true));
    }

    @Override
    public void visitRowEnd(RowBlock row) {
        story.add(new Boundary(row, false));
    }

    @Override
    public void visitTableStart(TableBlock table) {
        story.add(new Boundary(table, true));
    }

    @Override
    public void visitTableEnd(TableBlock table) {
        story.add(new Boundary(table, false));
    }

    @Override
    public void visitParagraphStart(ParagraphBlock paragraph) {
        story.add(new Boundary(paragraph, true));
    }

    @Override
    public void visitParagraphEnd(ParagraphBlock paragraph) {
        story.add(new Boundary(paragraph, false));
    }
}
