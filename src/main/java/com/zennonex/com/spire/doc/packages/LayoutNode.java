package com.zennonex.com.spire.doc.packages;

/**
 * A node of the layout tree: a box with a position and a size, linked to its parent, its siblings
 * and its children. The type tells what the node lays out (2 a story, 8 a table row, 16 a cell,
 * 32 a paragraph).
 */
public class LayoutNode implements OwnerNode {
    public static final int TYPE_STORY = 2;
    public static final int TYPE_ROW = 8;
    public static final int TYPE_CELL = 16;
    public static final int TYPE_PARAGRAPH = 32;

    /** The link of this node to its parent. */
    public final Link parent = new Link();

    private final int type;
    private LayoutNode parentNode;
    private LayoutNode firstChild;
    private LayoutNode lastChild;
    private LayoutNode next;
    private LayoutNode previous;
    private int x;
    private int y;
    private int width;
    private int height;
    private boolean laidOut;
    private boolean inline;
    private FloaterSet floaters;

    public LayoutNode(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public LayoutNode getParentNode() {
        return parentNode;
    }

    public OwnerNode getOwner() {
        return parentNode;
    }

    public boolean isLaidOut() {
        return laidOut;
    }

    public void setLaidOut(boolean value) {
        laidOut = value;
    }

    /** Whether the node lies in the line of the text (not floating). */
    public boolean isInline() {
        return inline;
    }

    public void setInline(boolean value) {
        inline = value;
    }

    public int getX() {
        return x;
    }

    public void setX(int value) {
        x = value;
    }

    public int getY() {
        return y;
    }

    public void setY(int value) {
        y = value;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        height = value;
    }

    /** The bottom edge: y plus height. */
    public int getBottom() {
        return y + height;
    }

    /** The next sibling, or null. */
    public LayoutNode nextItem() {
        return next;
    }

    /** The next sibling, or null. */
    public LayoutNode getNextSibling() {
        return next;
    }

    /** The previous sibling, or null. */
    public LayoutNode previousItem() {
        return previous;
    }

    /** The first child, or null. */
    public LayoutNode firstItem() {
        return firstChild;
    }

    /** The last child, or null. */
    public LayoutNode getLastChild() {
        return lastChild;
    }

    /** The floaters anchored in this node; made when {@code create} and there are none yet. */
    public FloaterSet getSectionStyleOrNull(boolean create) {
        if (floaters == null && create) {
            floaters = new FloaterSet();
        }
        return floaters;
    }

    /** The floaters anchored in this node, made when there are none yet. */
    public FloaterSet getSectionStyle() {
        return getSectionStyleOrNull(true);
    }

    /** Adds a child after the last one. */
    public void append(LayoutNode child) {
        insertAfter(child, lastChild);
    }

    /** Adds a child after {@code after}, or first when {@code after} is null. */
    public void insertAfter(LayoutNode child, LayoutNode after) {
        if (child.parentNode != null) {
            child.parentNode.remove(child);
        }
        child.parentNode = this;
        child.previous = after;
        child.next = after == null ? firstChild : after.next;
        if (child.next != null) {
            child.next.previous = child;
        } else {
            lastChild = child;
        }
        if (after != null) {
            after.next = child;
        } else {
            firstChild = child;
        }
    }

    /** Takes a child out of this node. */
    public void remove(LayoutNode child) {
        if (child.parentNode != this) {
            return;
        }
        if (child.previous != null) {
            child.previous.next = child.next;
        } else {
            firstChild = child.next;
        }
        if (child.next != null) {
            child.next.previous = child.previous;
        } else {
            lastChild = child.previous;
        }
        child.parentNode = null;
        child.next = null;
        child.previous = null;
    }

    /** The link of a node to its parent. */
    public final class Link {

        /** Moves the node to the front of the children of {@code target}. */
        public void moveTo(LayoutNode target) {
            target.insertAfter(LayoutNode.this, null);
        }
    }
}
