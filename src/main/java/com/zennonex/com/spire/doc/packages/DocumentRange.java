package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.FieldType;

import java.util.ArrayList;
import java.util.List;

/**
 * A range of a document as layout sees it: what a node of the document becomes when it is laid
 * out (a run of text, a field, a paragraph, a story). Ranges belong to an owner that keeps them in
 * order, and may hold child ranges and be linked to a range they pair with.
 */
public class DocumentRange extends Marker {
    private final DocumentObject node;
    private final List<DocumentRange> children = new ArrayList<DocumentRange>();
    private final RangeFormat format = new RangeFormat();
    private Owner owner;
    private DocumentLayout pageLayout;
    private LayoutElement layoutElement;
    private DocumentRange linked;
    private boolean generated;

    /** A range of the given kind for the node (null for none). */
    public DocumentRange(int kind, DocumentObject node) {
        // The marker gets no value; the kind is kept as the marker's type.
        super(kind, null);
        this.node = node;
    }

    /** The kind of the range (a character type, or 21595 for a table row). */
    public int getKind() {
        return getType();
    }

    /** The node of the document the range stands for, or null. */
    public DocumentObject getNode() {
        return node;
    }

    public Owner getOwner() {
        return owner;
    }

    /** Puts the range at the end of the ranges of its owner. */
    public void setOwner(Owner value) {
        owner = value;
        // The contains check keeps a range from being listed twice when its owner is set again.
        // Setting a new owner leaves the range in the old owner's list.
        if (value != null && !value.getRanges().contains(this)) {
            value.getRanges().add(this);
        }
    }

    /** The layout of the document the range is laid out in. */
    public DocumentLayout getPageLayout() {
        return pageLayout;
    }

    public void setPageLayout(DocumentLayout value) {
        pageLayout = value;
    }

    /** The options the range is laid out with. */
    public LayoutOptions getOptions() {
        // Each call without a layout returns a new default options object.
        return pageLayout != null ? pageLayout.getOptions() : new LayoutOptions();
    }

    /** The element the range was laid out as, or null. */
    public LayoutElement getLayoutElement() {
        return layoutElement;
    }

    public boolean hasLayoutElement() {
        return layoutElement != null;
    }

    public void setLayoutElement(LayoutElement value) {
        layoutElement = value;
    }

    /**
     * The nearest field of the given type among the ranges of the owner, from this range back
     * (when {@code backward}) or on; or null.
     */
    public FieldState findField(boolean backward, FieldType type) {
        // Without an owner, the search runs over this range's own children.
        List<DocumentRange> ranges = owner != null ? owner.getRanges().list() : children;
        int start = ranges.indexOf(this);
        // When this range is not in the list, the search starts at the last range going back or at
        // the first going on. Otherwise it starts at this range itself, so a field range can find
        // itself.
        if (start < 0) {
            start = backward ? ranges.size() - 1 : 0;
        }
        // The bounds test ends the walk at either end of the list in both directions.
        for (int i = start; i >= 0 && i < ranges.size(); i += backward ? -1 : 1) {
            DocumentRange range = ranges.get(i);
            if (range instanceof FieldState && ((FieldState) range).getFieldType() == type) {
                return (FieldState) range;
            }
        }
        return null;
    }

    /** Adds a range under this one. */
    public void addChild(DocumentRange child) {
        children.add(child);
    }

    public List<DocumentRange> getChildren() {
        return children;
    }

    /** Links the range to the range it pairs with (a start with its end). */
    public void link(DocumentRange other) {
        linked = other;
    }

    public DocumentRange getLinked() {
        return linked;
    }

    /** Marks a range made by layout rather than taken from the document (a comment label). */
    public void setGenerated(boolean value) {
        generated = value;
    }

    public boolean isGenerated() {
        return generated;
    }

    /** The format of the text of the range. */
    public RangeFormat getFormat() {
        return format;
    }

    /** What owns a run of ranges: a page's content, a header or footer, a comment, a shape. */
    public interface Owner {

        /** The ranges owned, in order. */
        RangeList getRanges();

        /** The type of the story the ranges make (1 the main text, 2 header, 3 footer, 4 comment, 5 shape). */
        int getStoryType();
    }

    /** The ranges of an owner, in order. */
    public static final class RangeList {
        private final List<DocumentRange> ranges = new ArrayList<DocumentRange>();

        public void add(DocumentRange range) {
            ranges.add(range);
        }

        public boolean contains(DocumentRange range) {
            return ranges.contains(range);
        }

        public List<DocumentRange> list() {
            return ranges;
        }

        public RangeIterator iterator() {
            return new RangeIterator(ranges);
        }
    }

    /** The format of the text of a range: its font and whether it was removed by a revision. */
    public static final class RangeFormat {
        private String fontName = "";
        private boolean removed;

        public String getFontName() {
            return fontName;
        }

        public void setFontName(String value) {
            // Null is stored as the empty string, so getFontName never returns null.
            fontName = value == null ? "" : value;
        }

        /** Whether the text was deleted in a tracked revision. */
        public boolean isRemoved() {
            return removed;
        }

        public void setRemoved(boolean value) {
            removed = value;
        }
    }
}
