package com.zennonex.com.spire.doc.packages;

/** An item laid out in the line of a paragraph; its kind tells what it is (25604 a shape). */
public class InlineItem extends LayoutNode {
    private final int kind;

    /**
     * type goes to LayoutNode; kind is fixed at construction.
     */
    public InlineItem(int type, int kind) {
        super(type);
        this.kind = kind;
    }

    public int getKind() {
        return kind;
    }
}
