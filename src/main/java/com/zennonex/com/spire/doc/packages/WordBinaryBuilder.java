package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Body;
import com.zennonex.com.spire.doc.Break;
import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.FieldType;
import com.zennonex.com.spire.doc.FootnoteType;
import com.zennonex.com.spire.doc.HeaderFooter;
import com.zennonex.com.spire.doc.HeadersFooters;
import com.zennonex.com.spire.doc.Section;
import com.zennonex.com.spire.doc.Table;
import com.zennonex.com.spire.doc.TableCell;
import com.zennonex.com.spire.doc.TableRow;
import com.zennonex.com.spire.doc.collections.DocumentObjectCollection;
import com.zennonex.com.spire.doc.documents.BreakType;
import com.zennonex.com.spire.doc.documents.FieldMarkType;
import com.zennonex.com.spire.doc.documents.HeaderFooterType;
import com.zennonex.com.spire.doc.documents.Paragraph;
import com.zennonex.com.spire.doc.documents.DropDownItem;
import com.zennonex.com.spire.doc.fields.CheckBoxFormField;
import com.zennonex.com.spire.doc.fields.Comment;
import com.zennonex.com.spire.doc.fields.DropDownFormField;
import com.zennonex.com.spire.doc.fields.FormField;
import com.zennonex.com.spire.doc.fields.Field;
import com.zennonex.com.spire.doc.fields.FieldMark;
import com.zennonex.com.spire.doc.fields.Footnote;
import com.zennonex.com.spire.doc.fields.ParagraphBase;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.fields.Symbol;
import com.zennonex.com.spire.doc.fields.TextFormField;
import com.zennonex.com.spire.doc.fields.TextRange;
import com.zennonex.com.spire.doc.fields.shape.ShapeBase;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;
import com.zennonex.com.spire.doc.formatting.ParagraphFormat;
import com.zennonex.com.spire.doc.formatting.RowFormat;
import com.zennonex.com.spire.doc.formatting.revisions.EditRevision;
import com.zennonex.com.spire.doc.formatting.revisions.EditRevisionType;
import com.zennonex.com.spire.ms.System.DateTime;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * Builds a document from what the Word binary text reader hands it, in the order handed: sections
 * with their headers and footers, paragraphs, runs, tables, fields, notes, comments and shapes.
 */
public class WordBinaryBuilder implements spretaa {

    /** A story being written: where its paragraphs go, the paragraph being read and its open tables. */
    private static final class Story {
        final DocumentObjectCollection items;
        Paragraph paragraph;
        final Deque<TablePlace> tables = new ArrayDeque<TablePlace>();

        Story(DocumentObjectCollection items) {
            this.items = items;
        }
    }

    /** An open table with its open row and cell. */
    private static final class TablePlace {
        final Table table;
        TableRow row;
        TableCell cell;

        TablePlace(Table table) {
            this.table = table;
        }
    }

    /** An open field, and its code while the code is read. */
    private static final class OpenField {
        Field field;
        StringBuilder code = new StringBuilder();

        OpenField(Field field) {
            this.field = field;
        }
    }

    private final Document document;
    private final Deque<Story> stories = new ArrayDeque<Story>();
    private final Deque<OpenField> fields = new ArrayDeque<OpenField>();
    private Section section;

    public WordBinaryBuilder(Document document) {
        this.document = document;
    }

    private Story story() {
        return stories.peek();
    }

    @SuppressWarnings("rawtypes")
    private void openStory(DocumentObjectCollection items) {
        stories.push(new Story(items));
    }

    /** Where the next paragraph or table of the current story goes: the open cell, or the story. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private DocumentObjectCollection target() {
        TablePlace place = story().tables.peek();
        if (place == null) {
            return story().items;
        }
        if (place.cell == null) {
            place.cell = new TableCell(document);
            row(place).getCells().add(place.cell);
        }
        return place.cell.getItems();
    }

    /** The open row of the table, opened when there is none. */
    private TableRow row(TablePlace place) {
        if (place.row == null) {
            place.row = new TableRow(document);
            place.table.getRows().add(place.row);
        }
        return place.row;
    }

    /** Adds an item to the paragraph being read with a copy of its character format. */
    private void addItem(ParagraphBase item, CharacterFormat format) {
        if (format != null) {
            item.applyCharacterFormat(format);
        }
        story().paragraph.getItems().add(item);
    }

    /** True when text goes to the code of the innermost field. */
    private boolean inFieldCode() {
        return !fields.isEmpty() && fields.peek().code != null;
    }

    public void spr___605() {
        stories.clear();
        fields.clear();
    }

    public void spr___641(Object documentData) {
        spr___605();
    }

    public void spr___672(spruay section) {
        this.section = section;
        document.getSections().add(section);
    }

    public void spr___671() {
        openStory(section.getBody().getItems());
    }

    public void spr___792() {
        stories.pop();
    }

    public void spr___142() {
        section = null;
    }

    public void spr___809(HeaderFooterType type) {
        HeadersFooters headersFooters = section.getHeadersFooters();
        HeaderFooter headerFooter;
        switch (type) {
            case Header_Even:
                headerFooter = headersFooters.getEvenHeader();
                break;
            case Header_Odd:
                headerFooter = headersFooters.getOddHeader();
                break;
            case Footer_Even:
                headerFooter = headersFooters.getEvenFooter();
                break;
            case Footer_Odd:
                headerFooter = headersFooters.getOddFooter();
                break;
            case Header_First_Page:
                headerFooter = headersFooters.getFirstPageHeader();
                break;
            default:
                headerFooter = headersFooters.getFirstPageFooter();
                break;
        }
        openStory(headerFooter.getItems());
    }

    public void spr___629() {
        stories.pop();
    }

    public void spr___9093(sprhoca separator) {
        // the model keeps no note separators: their text is read into a body of its own
        openStory(new Body(document).getItems());
    }

    public void sprℂ__6() {
        stories.pop();
    }

    public void spr___702() {
        story().paragraph = new Paragraph(document);
    }

    public void spr___726(ParagraphFormat paragraphFormat, CharacterFormat markFormat) {
        Paragraph paragraph = story().paragraph;
        paragraph.setFormat(paragraphFormat);
        if (markFormat != null) {
            markFormat.spr_____877(paragraph.getBreakCharacterFormat());
        }
    }

    public boolean spr_____9118() {
        return false;
    }

    @SuppressWarnings("unchecked")
    public void spr_____9128() {
        target().add(story().paragraph);
        story().paragraph = null;
    }

    @SuppressWarnings("unchecked")
    public void startTable() {
        Table table = new Table(document);
        target().add(table);
        story().tables.push(new TablePlace(table));
    }

    public void endCell() {
        target();
        story().tables.peek().cell = null;
    }

    public void endRow(RowFormat rowFormat, List<EditRevision> revisions) {
        TablePlace place = story().tables.peek();
        rowFormat.spr_____877(row(place).getRowFormat());
        for (EditRevision revision : revisions) {
            if (revision.getType() == EditRevisionType.Deletion) {
                place.row.getRowFormat().setDeleteRevision(revision);
            } else {
                place.row.getRowFormat().setInsertRevision(revision);
            }
        }
        place.row = null;
        place.cell = null;
    }

    public void endTable() {
        story().tables.pop();
    }

    public void spr___9096(String text, CharacterFormat format) {
        if (inFieldCode()) {
            fields.peek().code.append(text);
            return;
        }
        if (text.equals("\u000B") || text.equals("\u000C")) {
            spr___734(text.charAt(0), format);
            return;
        }
        TextRange range = new TextRange(document);
        range.setText(text);
        addItem(range, format);
    }

    public void spr___734(char character, CharacterFormat format) {
        if (character == '\u000B' || character == '\u000C') {
            addItem(new Break(document, character == '\u000B' ? BreakType.Line_Break : BreakType.Page_Break), format);
        } else {
            spr___9096(String.valueOf(character), format);
        }
    }

    public void spr___636(sprfgba runProperties, CharacterFormat format) {
        Symbol symbol = new Symbol(document);
        symbol.setCharacterCode(runProperties.spr__5);
        symbol.setFontName(runProperties.spr__);
        addItem(symbol, format);
    }

    public void spr___794(ShapeBase shape) {
        story().paragraph.getItems().add(shape);
    }

    public void spr___699(ShapeObject shape) {
        openStory(shape.getChildObjects());
    }

    public void spr____224(ShapeObject shape) {
        stories.pop();
    }

    public void spr___738(CharacterFormat format, FieldType type) {
        Field field = new Field(document);
        field.setType(type);
        addItem(field, format);
        fields.push(new OpenField(field));
    }

    public FieldType spr___669() {
        return fields.isEmpty() ? FieldType.Field_None : fields.peek().field.getType();
    }

    /** The innermost field is a form field: it takes the place of the field read so far. */
    public void spr___855(sprwmy formField, CharacterFormat format) {
        OpenField open = fields.peek();
        FormField replacement;
        if (open.field.getType() == FieldType.Field_Form_Check_Box) {
            CheckBoxFormField checkBox = new CheckBoxFormField(document);
            checkBox.setChecked(formField.isChecked());
            replacement = checkBox;
        } else if (open.field.getType() == FieldType.Field_Form_Drop_Down) {
            DropDownFormField dropDown = new DropDownFormField(document);
            for (DropDownItem item : formField.spr_____6143()) {
                dropDown.getDropDownItems().add(item.getText());
            }
            dropDown.setDropDownSelectedIndex(formField.getDropDownSelectedIndex());
            replacement = dropDown;
        } else {
            TextFormField text = new TextFormField(document);
            text.setDefaultText(formField.getDefaultText());
            replacement = text;
        }
        replacement.setType(open.field.getType());
        replacement.setName(formField.getName());
        replacement.applyCharacterFormat(open.field.getCharacterFormat());
        Paragraph paragraph = (Paragraph) open.field.getOwner();
        int index = paragraph.getItems().indexOf(open.field);
        paragraph.getItems().removeAt(index);
        paragraph.getItems().insert(index, replacement);
        open.field = replacement;
    }

    /** Ends the code of the innermost field, when it is still being read. */
    private void endFieldCode() {
        OpenField open = fields.peek();
        if (open.code != null) {
            open.field.setCode(open.code.toString());
            open.code = null;
        }
    }

    public void spr___806(CharacterFormat format, sprnty objectData) {
        endFieldCode();
        FieldMark separator = new FieldMark(document, FieldMarkType.Field_Separator);
        addItem(separator, format);
        fields.peek().field.setSeparator(separator);
    }

    public void spr___840(CharacterFormat format, boolean nested, boolean locked) {
        endFieldCode();
        FieldMark end = new FieldMark(document, FieldMarkType.Field_End);
        addItem(end, format);
        fields.pop().field.setEnd(end);
    }

    public void spr___805(FootnoteType type, boolean autoNumbered, String customMark, CharacterFormat format) {
        Footnote note = new Footnote(document, type);
        addItem(note, format);
        openStory(note.getTextBody().getItems());
    }

    public void spr___648() {
        stories.pop();
    }

    public void sprℂ__5(String initials, int bookmarkTag, String author, int dateTime, CharacterFormat format) {
        Comment comment = new Comment(document);
        comment.getFormat().setAuthor(author);
        comment.getFormat().setCommentId(bookmarkTag);
        DateTime date = WordBinaryReader.dateTimeOf(dateTime);
        if (date != null) {
            comment.getFormat().setDate(date);
        }
        addItem(comment, format);
        document.getComments().add(comment);
        openStory(comment.getBody().getItems());
    }

    public void spr___748() {
        stories.pop();
    }
}
