package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.BookmarkEnd;
import com.zennonex.com.spire.doc.BookmarkStart;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentObject;
import com.zennonex.com.spire.doc.TableRow;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.fields.Comment;
import com.zennonex.com.spire.doc.fields.Field;
import com.zennonex.com.spire.doc.fields.FieldMark;
import com.zennonex.com.spire.doc.fields.FormField;
import com.zennonex.com.spire.doc.fields.ParagraphBase;
import com.zennonex.com.spire.doc.fields.TextRange;

import java.util.ArrayList;

/** Turns the objects of a document into the ranges layout works with. */
public class ElementConverter {
    /** The kinds of the ranges that open and close a bookmark. */
    public static final int BOOKMARK_START = 21550;
    public static final int BOOKMARK_END = 21551;
    /** The kind of a range of ordinary text. */
    public static final int TEXT = 0x5400;
    /** The kind of a soft hyphen. */
    public static final int SOFT_HYPHEN = 11799;

    private final Document document;
    private final LayoutOptions options;
    private final LayoutContext context;
    private final SpanOptions spanOptions = new SpanOptions();

    public ElementConverter(Document document, LayoutOptions options, LayoutContext context) {
        this.document = document;
        this.options = options;
        this.context = context;
    }

    public Document getDocument() {
        return document;
    }

    public LayoutContext getContext() {
        return context;
    }

    /** The state runs of text are converted in. */
    public SpanOptions getSpanOptions() {
        return spanOptions;
    }

    /**
     * The range an object becomes: a field or its marks a FieldState, a form field a
     * FormFieldElement, a comment or its marks a CommentElement, a structured tag a TagElement, a
     * bookmark mark a MarkerRange, anything else (a shape, a footnote, an equation) a
     * StoryContent.
     */
    public DocumentRange convert(DocumentObject node) {
        if (node instanceof FormField) {
            return new FormFieldElement(node);
        }
        if (node instanceof Field || node instanceof FieldMark) {
            return new FieldState(node);
        }
        if (node instanceof Comment) {
            Comment comment = (Comment) node;
            boolean simple = comment.getBody() == null || comment.getBody().getChildObjects().getCount() == 0;
            return new CommentElement(node, comment.getAuthor(), simple);
        }
        switch (node.getDocumentObjectType()) {
        case Comment_Mark:
            return new CommentElement(node, "", true);
        case Structure_Document_Tag:
        case Structure_Document_Tag_Inline:
        case Structure_Document_Tag_Row:
        case Structure_Document_Tag_Cell:
            return new TagElement(node);
        case Bookmark_Start:
            return new MarkerRange(BOOKMARK_START, node, ((BookmarkStart) node).getName());
        case Bookmark_End:
            return new MarkerRange(BOOKMARK_END, node, ((BookmarkEnd) node).getName());
        default:
            return new StoryContent(node, node instanceof TextRange ? ((TextRange) node).getText() : "");
        }
    }

    /** Same as {@link #convert}, for an object that must be there. */
    public DocumentRange convertChecked(DocumentObject node) {
        if (node == null) {
            throw new IllegalArgumentException("node");
        }
        return convert(node);
    }

    /** The block a paragraph or a table row is laid out as; a row carries its grid of cells. */
    public LayoutRange convertLayout(DocumentObject node) {
        if (node instanceof TableRow) {
            int cells = ((TableRow) node).getCells().getCount();
            return new LayoutRange(LayoutRange.ROW, node, new LayoutRange.Grid(cells, cells == 0));
        }
        return new LayoutRange(LayoutRange.PARAGRAPH, node, new LayoutRange.Grid(0, false));
    }

    public ParagraphElement convertParagraph(Paragraph paragraph) {
        return new ParagraphElement(paragraph);
    }

    /**
     * The ranges the text of an item is laid out as: a range for each run of ordinary text, and
     * one for each break, paragraph mark and soft hyphen, each with the font of the item.
     */
    public ArrayList splitText(ParagraphBase item, String text, boolean nested) {
        ArrayList<DocumentRange> ranges = new ArrayList<DocumentRange>();
        String font = item.getCharacterFormat().getFontNameAscii();
        if (text == null) {
            // An item without text of its own (a symbol, a special character) is one range.
            ranges.add(range(TEXT, item, font));
            return ranges;
        }
        int start = 0;
        for (int i = 0; i <= text.length(); i++) {
            int kind = i < text.length() ? kindOf(text.charAt(i)) : TEXT;
            if (i == text.length() || kind != TEXT) {
                if (i > start) {
                    ranges.add(range(TEXT, item, font));
                }
                if (i < text.length()) {
                    ranges.add(range(kind, item, font));
                }
                start = i + 1;
            }
        }
        return ranges;
    }

    private static DocumentRange range(int kind, ParagraphBase item, String font) {
        DocumentRange range = new DocumentRange(kind, item);
        range.getFormat().setFontName(font);
        return range;
    }

    private static int kindOf(char c) {
        switch (c) {
        case '\f':
            return CharTypes.PAGE_BREAK;
        case '\u000b':
            return CharTypes.LINE_BREAK;
        case '\r':
        case '\n':
            return CharTypes.PARAGRAPH_MARK;
        case '\u000e':
            return CharTypes.COLUMN_BREAK;
        case '\u00ad':
            return SOFT_HYPHEN;
        default:
            return TEXT;
        }
    }
}
