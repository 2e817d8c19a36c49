package com.zennonex.com.spire.doc.documents;

import com.zennonex.com.spire.doc.Body;
import com.zennonex.com.spire.doc.BodyRegion;
import com.zennonex.com.spire.doc.BookmarkEnd;
import com.zennonex.com.spire.doc.BookmarkStart;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.PermissionEnd;
import com.zennonex.com.spire.doc.PermissionStart;
import com.zennonex.com.spire.doc.Section;
import com.zennonex.com.spire.doc.TableCell;
import com.zennonex.com.spire.doc.collections.DocumentObjectCollection;
import com.zennonex.com.spire.doc.collections.ParagraphItemCollection;
import com.zennonex.com.spire.doc.fields.FieldMark;
import com.zennonex.com.spire.doc.fields.ParagraphBase;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.fields.TextRange;
import com.zennonex.com.spire.doc.fields.shape.ShapeBase;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;
import com.zennonex.com.spire.doc.formatting.ListFormat;
import com.zennonex.com.spire.doc.formatting.ParagraphFormat;
import com.zennonex.com.spire.doc.interfaces.ICompositeObject;

/** A paragraph: its items, its format, its list format and the format of its paragraph mark. */
public class Paragraph extends BodyRegion implements ICompositeObject {

    private ParagraphItemCollection items;
    private ParagraphFormat format;
    private CharacterFormat breakCharacterFormat;
    private ListFormat listFormat;
    private String styleName;
    private boolean continued;
    private int paragraphId;

    public Paragraph() {
        // Builds a paragraph with no document.
        this(null);
    }

    public Paragraph(Document document) {
        super(document);
        // The item collection is owned by this paragraph, so items added to it get this paragraph
        // as owner.
        items = new ParagraphItemCollection(document, this);
        format = new ParagraphFormat(this);
        breakCharacterFormat = new CharacterFormat(this);
        listFormat = new ListFormat(this);
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Paragraph;
    }

    public ParagraphItemCollection getItems() {
        return items;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public DocumentObjectCollection getChildObjects() {
        return items;
    }

    /** Adds an item at the end and returns it. */
    public DocumentObject appendChild(DocumentObject child) {
        // Anything that is not a ParagraphBase throws ClassCastException.
        items.add((ParagraphBase) child);
        return child;
    }

    /** Adds an item at the end. */
    public void spr_____122(DocumentObject child) {
        // Same as appendChild but returns nothing.
        items.add((ParagraphBase) child);
    }

    public DocumentObject getFirstChild() {
        return items.getFirstItem();
    }

    public DocumentObject getFirstItem() {
        return items.getFirstItem();
    }

    /** True when the paragraph has items. */
    public boolean spr___9138() {
        return items.getCount() > 0;
    }

    /** The first run of the paragraph, or null. */
    public TextRange spr___9212() {
        for (DocumentObject item : items) {
            if (item instanceof TextRange) {
                return (TextRange) item;
            }
        }
        return null;
    }

    /** The next object after this paragraph, in the same owner, of the given type. */
    public DocumentObject spr_____163(DocumentObjectType type) {
        DocumentObject next = getNextSibling();
        // Only the following siblings in the same owner are searched, and the first match is
        // returned; null when none is left.
        while (next != null && next.getDocumentObjectType() != type) {
            next = next.getNextSibling();
        }
        return next;
    }

    public ParagraphFormat getFormat() {
        return format;
    }

    public void setFormat(ParagraphFormat value) {
        format = value;
        // The given format becomes owned by this paragraph; null throws NullPointerException.
        format.setOwner(this);
    }

    /** The format of the paragraph mark. */
    public CharacterFormat getBreakCharacterFormat() {
        return breakCharacterFormat;
    }

    public ListFormat getListFormat() {
        return listFormat;
    }

    /** The list data of the paragraph; same as {@link #getListFormat()}. */
    public ListFormat getListInfo() {
        return listFormat;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String value) {
        styleName = value;
    }

    /** The style of the paragraph, or null. */
    public Style getStyle() {
        return getParagraphStyle();
    }

    /** The paragraph style of the paragraph, or null. */
    public ParagraphStyle getParagraphStyle() {
        Document document = getDocument();
        // A detached or unstyled paragraph reports no style without any lookup.
        if (document == null || styleName == null) {
            return null;
        }
        Style style = document.getStyles().findByName(styleName);
        // A style of another kind with the same name reads as null.
        return style instanceof ParagraphStyle ? (ParagraphStyle) style : null;
    }

    /** The paragraph style of the paragraph; same as {@link #getParagraphStyle()}. */
    public ParagraphStyle spr_____202() {
        return getParagraphStyle();
    }

    /** Gives the paragraph the given style. */
    public void setStyle(com.zennonex.com.spire.doc.interfaces.IParagraphStyle style) {
        if (style instanceof ParagraphStyle) {
            applyParagraphStyle((ParagraphStyle) style);
        } else {
            // Only the paragraph format inherits here; the format of the paragraph mark is left as
            // it was. A null style throws.
            styleName = style.getName();
            format.setBaseFormat(style.getParagraphFormat());
        }
    }

    /** Gives the paragraph the given style. */
    public void applyParagraphStyle(ParagraphStyle style) {
        styleName = style.getName();
        format.setBaseFormat(style.getParagraphFormat());
        // The paragraph mark inherits the style's character format as well.
        breakCharacterFormat.setBaseFormat(style.getCharacterFormat());
    }

    /** The style of the paragraph, or null; same as {@link #getParagraphStyle()}. */
    public Style getParagraphStyleBase() {
        return getParagraphStyle();
    }

    /** The list format that applies: the paragraph's own, or its style's when it has none. */
    public ListFormat getListFormatForApplyStyle() {
        // The paragraph's own list wins over the one from its style.
        if (listFormat.isListApplied()) {
            return listFormat;
        }
        ParagraphStyle style = getParagraphStyle();
        // Never null: when neither list applies, the paragraph's own unapplied format is returned.
        return style != null && style.getListFormat().isListApplied() ? style.getListFormat() : listFormat;
    }

    /** True when the paragraph is in a list, through its own list format or its style. */
    public boolean isListParagraph() {
        return spr_____2163() || spr_____2160();
    }

    /** True when the paragraph carries HTML div data (key 1600 of its format). */
    public boolean isDivParagraph() {
        return format.hasKey(1600);
    }

    /** True when the paragraph has runs of text. */
    public boolean hasTextRuns() {
        for (DocumentObject item : items) {
            if (item instanceof TextRange) {
                return true;
            }
        }
        return false;
    }

    /** The text of the runs of the paragraph. */
    public String getText() {
        StringBuilder text = new StringBuilder();
        for (DocumentObject item : items) {
            // Only runs add text; fields, symbols, breaks and shapes add nothing.
            if (item instanceof TextRange) {
                text.append(((TextRange) item).getText());
            }
        }
        return text.toString();
    }

    /** The last run of the paragraph, whose format the paragraph mark follows, or null. */
    public TextRange getLinked() {
        TextRange last = null;
        // Each run overwrites the last one found, so the last run wins; null when there are no
        // runs.
        for (DocumentObject item : items) {
            if (item instanceof TextRange) {
                last = (TextRange) item;
            }
        }
        return last;
    }

    /** The shape whose text this paragraph is in, or null. */
    public ShapeObject getShapeObject() {
        DocumentObject owner = getOwner();
        // Walks up through every owner, so a paragraph in a table cell inside a shape still finds
        // the shape.
        while (owner != null && !(owner instanceof ShapeObject)) {
            owner = owner.getOwner();
        }
        // Casting null is allowed, so reaching the top with no shape returns null.
        return (ShapeObject) owner;
    }

    public boolean hasBidiRuns() {
        for (DocumentObject item : items) {
            if (item instanceof TextRange && ((TextRange) item).getCharacterFormat().getBidi()) {
                return true;
            }
        }
        return false;
    }

    /** True when the paragraph has items to show before its mark. */
    public boolean hasBreakText() {
        return items.getCount() > 0;
    }

    /** True when the paragraph has items other than runs, field marks and range marks. */
    public boolean hasNonTextChildren() {
        for (DocumentObject item : items) {
            // Runs, field marks, symbols, breaks, bookmark, permission and comment marks count as
            // text; anything else, e.g. a picture, gives true.
            if (!(item instanceof TextRange || item instanceof FieldMark || item instanceof BookmarkStart
                    || item instanceof com.zennonex.com.spire.doc.fields.Symbol || item instanceof com.zennonex.com.spire.doc.Break
                    || item instanceof BookmarkEnd || item instanceof PermissionStart || item instanceof PermissionEnd
                    || item instanceof CommentMark)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasShapeChildren() {
        for (DocumentObject item : items) {
            if (item instanceof ShapeBase) {
                return true;
            }
        }
        return false;
    }

    /** True when layout continues this paragraph on the next page. */
    public boolean isContinued() {
        return continued;
    }

    public void setContinued(boolean value) {
        continued = value;
    }

    /** Clears the flags that layout sets on the paragraph. */
    public void resetLayoutFlags() {
        // Continued is the only layout flag kept here.
        continued = false;
    }

    public boolean isInsertRevision() {
        return breakCharacterFormat.isInsertRevision();
    }

    public boolean isDeleteRevision() {
        return breakCharacterFormat.isDeleteRevision();
    }

    public boolean isInCell() {
        return getOwner() instanceof TableCell;
    }

    /** True for the last paragraph of the body of a section. */
    public boolean isEndOfSection() {
        DocumentObject owner = getOwner();
        // Must sit directly in a Body owned by a Section, so paragraphs in cells or headers give
        // false.
        return owner instanceof Body && owner.getOwner() instanceof Section
                && ((Body) owner).getItems().getLastItem() == this;
    }

    /** True for the last paragraph of the last section. */
    public boolean isEndOfDocument() {
        if (!isEndOfSection()) {
            return false;
        }
        // This cast is sound because isEndOfSection checked both owners.
        Section section = (Section) getOwner().getOwner();
        Document document = getDocument();
        // A paragraph with no document gives false.
        return document != null && document.getSections().getLastItem() == section;
    }

    /** True when the paragraph has its own list. */
    public boolean spr_____2163() {
        return listFormat.isListApplied();
    }

    /** True when the style of the paragraph gives it a list. */
    public boolean spr_____2160() {
        ParagraphStyle style = getParagraphStyle();
        return style != null && style.getListFormat().isListApplied();
    }

    /** The id of the paragraph; 0 when it has none. */
    public int spr_____2193() {
        return paragraphId;
    }

    /** Sets the id of the paragraph. */
    public void spr_____2098(int value) {
        paragraphId = value;
    }

    @Override
    protected void cloneChildrenFrom(DocumentObject original) {
        Paragraph source = (Paragraph) original;
        // A new collection, so the clone does not share the original's item list.
        items = new ParagraphItemCollection(getDocument(), this);
        items.copyFrom(source.items);
        format = (ParagraphFormat) source.format.spr____166();
        // Each copied format is re-owned so that changes reach the clone, not the original.
        format.setOwner(this);
        breakCharacterFormat = (CharacterFormat) source.breakCharacterFormat.spr____166();
        breakCharacterFormat.setOwner(this);
        listFormat = (ListFormat) source.listFormat.spr____166();
        listFormat.setOwner(this);
    }
}
