package com.zennonex.com.spire.doc.packages;

/**
 * A node of the layout tree: a box with a position and a size, linked to its parent, its siblings
 * and its children. The type tells what the node lays out (2 a story, 8 a table row, 16 a cell,
 * 32 a paragraph).
 */
public class LayoutNode implements OwnerNode {
    /**
     * Each type is a distinct power of two.
     */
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
    private int height;
    private boolean laidOut;
    private boolean inline;
    private FloaterSet floaters;
    /**
     * One Properties object per node, made with it and never replaced.
     */
    private final Properties properties = new Properties();
    private int charType;
    private int advance;
    private int left;
    private int position;
    private boolean anchor;
    /**
     * The text-order links (nextNode) and screen-order links (nextVisual) are chains separate from
     * the sibling links next and previous.
     */
    private LayoutNode nextNode;
    private LayoutNode previousNode;
    private LayoutNode nextVisual;
    private LayoutNode previousVisual;
    private ParentElement element;

    public LayoutNode(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public LayoutNode getParentNode() {
        return parentNode;
    }

    /** Same as {@link #getParentNode()}. */
    public LayoutNode getParent() {
        return parentNode;
    }

    /** Same as {@link #getType()}. */
    public int getNodeType() {
        return type;
    }

    /** The nearest node above this one that holds a story of text, or null. */
    public ShapeNode getSection() {
        // Starts at the parent, so a ShapeNode never finds itself.
        for (LayoutNode node = parentNode; node != null; node = node.parentNode) {
            if (node instanceof ShapeNode) {
                return (ShapeNode) node;
            }
        }
        return null;
    }

    /** The content of the node: its first child, or the node itself when it has none. */
    public LayoutNode getContent() {
        // Never null: a node with no children stands for its own content.
        return firstChild != null ? firstChild : this;
    }

    public Properties getProperties() {
        return properties;
    }

    /** The place of the node in the text of its story, counted in characters. */
    public int getPosition() {
        return position;
    }

    public void setPosition(int value) {
        position = value;
    }

    // ---- text nodes ----

    /** The type of the character the node lays out (see CharTypes), 0 for none. */
    public int getCharType() {
        return charType;
    }

    public void setCharType(int value) {
        charType = value;
    }

    /** How far the node moves the pen along its line. */
    public int getAdvance() {
        return advance;
    }

    public void setAdvance(int value) {
        advance = value;
    }

    /** The left edge of the node in its line. */
    public int getLeft() {
        return left;
    }

    public void setLeft(int value) {
        left = value;
    }

    /** The right edge of the node in its line: its left edge and its advance. */
    public int getRight() {
        // A left of 100 and an advance of 40 give 140.
        return left + advance;
    }

    /** Whether the node is the anchor of a floating object. */
    public boolean isAnchor() {
        return anchor;
    }

    public void setAnchor(boolean value) {
        anchor = value;
    }

    /** Whether the node lays out an object (a shape, a picture) rather than a character. */
    public boolean isObject() {
        // An anchor node counts as an object whatever its char type.
        return anchor || charType == AnchorItem.KIND;
    }

    /** Whether the node lays out a character of text. */
    public boolean hasText() {
        // 0 means no character, and objects are excluded.
        return charType != 0 && !isObject();
    }

    /** Whether the node lays out white space. */
    public boolean isWhitespace() {
        return CharTypes.isSpace(charType);
    }

    /** The next node in the order of the text, or null. */
    public LayoutNode getNextNode() {
        return nextNode;
    }

    /** The previous node in the order of the text, or null. */
    public LayoutNode getPreviousNode() {
        return previousNode;
    }

    /** Same as {@link #getNextNode()}. */
    public LayoutNode getNextLogical() {
        return nextNode;
    }

    /** Same as {@link #getPreviousNode()}. */
    public LayoutNode getPreviousLogical() {
        return previousNode;
    }

    /** Links {@code next} after this node in the order of the text, and on screen. */
    public void linkNext(LayoutNode next) {
        // Sets both chains; a later linkNextVisual can reorder the screen chain alone. The links
        // of the old neighbours are left as they were.
        nextNode = next;
        nextVisual = next;
        if (next != null) {
            next.previousNode = this;
            next.previousVisual = this;
        }
    }

    /** Links {@code next} after this node in the order shown on screen. */
    public void linkNextVisual(LayoutNode next) {
        // Leaves the text-order links untouched.
        nextVisual = next;
        if (next != null) {
            next.previousVisual = this;
        }
    }

    /** The next node in the order shown on screen, or null. */
    public LayoutNode getNextVisual() {
        return nextVisual;
    }

    /** Same as {@link #getNextVisual()}. */
    public LayoutNode getVisualSuccessor() {
        return nextVisual;
    }

    /** The previous node in the order shown on screen, or null. */
    public LayoutNode getVisualPredecessor() {
        return previousVisual;
    }

    /** Whether a node with a character, from this one on within its line, is there. */
    public boolean hasVisibleContent() {
        LayoutLine line = getLinePart();
        // Follows the text order and stops at the first node in another line. When this node is in
        // no line, null matches null, so the walk goes on until it reaches a node that is in a
        // line.
        for (LayoutNode node = this; node != null && node.getLinePart() == line; node = node.nextNode) {
            // Any char type counts, white space and anchors included.
            if (node.charType != 0) {
                return true;
            }
        }
        return false;
    }

    /** The line the node lies in, or null. */
    public LayoutLine getLinePart() {
        // Starts at the parent, so a line never finds itself.
        for (LayoutNode node = parentNode; node != null; node = node.parentNode) {
            if (node instanceof LayoutLine) {
                return (LayoutLine) node;
            }
        }
        return null;
    }

    /** The paragraph the node lies in, or null. */
    public ParaLayout getParagraph() {
        for (LayoutNode node = parentNode; node != null; node = node.parentNode) {
            if (node instanceof ParaLayout) {
                return (ParaLayout) node;
            }
        }
        return null;
    }

    /** The container the node is laid out in: the line it lies in. */
    public ColumnContainer getContainer() {
        // Null when the node is in no line.
        return getLinePart();
    }

    /** The element (cell, frame, text box) the node belongs to, or null. */
    public ParentElement getOwnerElement() {
        return element;
    }

    public void setOwnerElement(ParentElement value) {
        element = value;
    }

    /** The element of the nearest node, from this one up, that has one; or null. */
    public ParentElement getContainerElement() {
        // Starts at this node itself, unlike the lookups that start at the parent.
        for (LayoutNode node = this; node != null; node = node.parentNode) {
            if (node.element != null) {
                return node.element;
            }
        }
        return null;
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

    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        height = value;
    }

    /** The bottom edge: y plus height. */
    public int getBottom() {
        // A y of 50 and a height of 20 give 70.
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

    /** The first child, or null. */
    public LayoutNode getFirstChild() {
        return firstChild;
    }

    /** The last child, or null. */
    public LayoutNode getLastChild() {
        return lastChild;
    }

    /** The floaters anchored in this node; made when {@code create} and there are none yet. */
    public FloaterSet getSectionStyleOrNull(boolean create) {
        // Made lazily; without create this may return null.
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
        // With no children lastChild is null, so the child goes first.
        insertAfter(child, lastChild);
    }

    /** Adds a child after {@code after}, or first when {@code after} is null. */
    public void insertAfter(LayoutNode child, LayoutNode after) {
        // The child is unlinked from its old parent first, so it sits in one list at a time; this
        // also moves a child within the same parent. after must be a child of this node, which is
        // not checked.
        if (child.parentNode != null) {
            child.parentNode.remove(child);
        }
        child.parentNode = this;
        child.previous = after;
        // A null after puts the child before the current first child.
        child.next = after == null ? firstChild : after.next;
        if (child.next != null) {
            child.next.previous = child;
        } else {
            // No node after the child means it is now the last.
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
        // Removing a node that is not a child does nothing.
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
        // The links are cleared so the node carries no stale siblings into its next insert.
        child.parentNode = null;
        child.next = null;
        child.previous = null;
    }

    /** Layout switches of a node. */
    public static final class Properties {
        private boolean suppressed;

        /** Whether text wrapping around objects is switched off in the node. */
        public boolean isSuppressed() {
            return suppressed;
        }

        public void setSuppressed(boolean value) {
            suppressed = value;
        }
    }

    /** The link of a node to its parent. */
    public final class Link {

        /** Moves the node to the front of the children of {@code target}. */
        public void moveTo(LayoutNode target) {
            // insertAfter detaches the node from its current parent first, so this moves the node
            // rather than linking it twice.
            target.insertAfter(LayoutNode.this, null);
        }
    }
}
