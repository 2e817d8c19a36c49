package com.zennonex.com.spire.doc.packages;

import java.util.ArrayList;

/** A laid-out paragraph: its lines, and the inline items (shapes) it holds. */
public class ParagraphBox extends ContentBox {
    private final Lines lines = new Lines();
    private InlineItem firstShape;

    public ParagraphBox() {
        super(TYPE_PARAGRAPH);
    }

    public Lines getLines() {
        return lines;
    }

    /** The first inline item of the paragraph; the others follow it as siblings. */
    public InlineItem getFirstShape() {
        return firstShape;
    }

    /** Adds an inline item after the last one. */
    public void addShape(InlineItem item) {
        // Only the first item added is kept here; the later ones are reached as its siblings.
        if (firstShape == null) {
            firstShape = item;
        }
        append(item);
    }

    /** The lines of a paragraph, and whether they are drawn. */
    public static final class Lines extends ArrayList<LayoutNode> {
        /**
         * Lines are drawn until they are hidden.
         */
        private boolean visible = true;

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean value) {
            visible = value;
        }
    }
}
