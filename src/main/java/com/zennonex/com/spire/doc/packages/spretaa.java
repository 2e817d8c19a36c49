package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.FieldType;
import com.zennonex.com.spire.doc.FootnoteType;
import com.zennonex.com.spire.doc.documents.HeaderFooterType;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.fields.shape.ShapeBase;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;
import com.zennonex.com.spire.doc.formatting.ParagraphFormat;
import com.zennonex.com.spire.doc.formatting.RowFormat;
import com.zennonex.com.spire.doc.formatting.revisions.EditRevision;

import java.util.List;

/** Receives the content of a Word binary document, in reading order, and builds the document from it. */
public interface spretaa {

    /** The document starts. */
    void spr___605();

    /** The document ends; the value is what the reader collected for the whole document. */
    void spr___641(Object documentData);

    /** A section starts. */
    void spr___672(spruay section);

    /** The headers and footers of the section have been read. */
    void spr___671();

    /** The body of the section ends. */
    void spr___792();

    /** The section ends. */
    void spr___142();

    /** A header or footer starts. */
    void spr___809(HeaderFooterType type);

    /** The header or footer ends. */
    void spr___629();

    /** A note separator starts. */
    void spr___9093(sprhoca separator);

    /** The note separator ends. */
    void sprℂ__6();

    /** A paragraph starts. */
    void spr___702();

    /** The paragraph ends, with its own format and the format of its mark. */
    void spr___726(ParagraphFormat paragraphFormat, CharacterFormat markFormat);

    /** True when paragraph marks are written as text too. */
    boolean spr_____9118();

    /** The paragraph has been handed on. */
    void spr_____9128();

    /** A table starts, one level deeper than the current one. */
    void startTable();

    /** A table cell ends. */
    void endCell();

    /** A table row ends, with its format and the revisions of its cell marks. */
    void endRow(RowFormat rowFormat, List<EditRevision> revisions);

    /** The innermost table ends. */
    void endTable();

    /** A piece of text. */
    void spr___9096(String text, CharacterFormat format);

    /** A character with a meaning of its own (a break, a note reference mark, ...). */
    void spr___734(char character, CharacterFormat format);

    /** A symbol character of a given font. */
    void spr___636(sprfgba runProperties, CharacterFormat format);

    /** A shape or picture. */
    void spr___794(ShapeBase shape);

    /** The text of a text box starts. */
    void spr___699(ShapeObject shape);

    /** The text of a text box ends. */
    void spr____224(ShapeObject shape);

    /** A field starts. */
    void spr___738(CharacterFormat format, FieldType type);

    /** The type of the innermost field being read. */
    FieldType spr___669();

    /** The form field data of the innermost field. */
    void spr___855(sprwmy formField, CharacterFormat format);

    /** The field's code ends and its result starts; the object data of an embedded object, or null. */
    void spr___806(CharacterFormat format, sprnty objectData);

    /** The field ends. */
    void spr___840(CharacterFormat format, boolean nested, boolean locked);

    /** A footnote or endnote starts: its reference mark, automatic or custom, then its text. */
    void spr___805(FootnoteType type, boolean autoNumbered, String customMark, CharacterFormat format);

    /** The note ends. */
    void spr___648();

    /** A comment starts. */
    void sprℂ__5(String initials, int bookmarkTag, String author, int dateTime, CharacterFormat format);

    /** The comment ends. */
    void spr___748();
}
