package com.zennonex.com.spire.doc.packages;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.fields.ShapeObject;
import com.zennonex.com.spire.doc.fields.shape.ShapeBase;
import com.zennonex.com.spire.doc.formatting.CharacterFormat;

/**
 * A Word binary document opened for reading: its streams, the tables of its File Information Block
 * and the builder the text reader hands the content to.
 */
public interface sprbxaa {

    /** The document being built. */
    Document spr_____4733();

    /** The builder of the document. */
    spretaa sprㆀ__64();

    /** The version and the story lengths. */
    WordFileInfo spr___13095();

    /** The piece table: pieces by character position. */
    CpTable<sprsfba> spr_____6043();

    /** The stream offsets of the paragraph marks (the boundaries of the paragraph property pages). */
    CpTable<?> spr_____6049();

    /** A reader of UTF-16 text over the WordDocument stream. */
    sprtah spr_____6059();

    /** A reader of single-byte text over the same WordDocument stream. */
    sprtah spr_____6054();

    /** A reader over the Data stream. */
    sprtah spr_____6065();

    /**
     * The run properties of the character at a stream offset, with the property modifier of its
     * piece applied; hands back the stream offset where the run ends.
     */
    int spr_____6200(int fileOffset, int pieceModifier, CharacterFormat[] format, sprfgba[] runProperties);

    /** The properties of the paragraph whose mark stands at a stream offset; firstCp is its first character position. */
    spriraa spr_____6210(int fileOffset, int firstCp);

    /** The section that starts at a character position, or null. */
    spruay spr_____6206(int cp);

    /** The headers, footers and note separators. */
    StoryRangeTable spr_____4677();

    /** The field marks. */
    FieldCharTable spr_____6060();

    /** The drawing objects and text boxes of a story. */
    sprysaa spr_____4708(sprgeba story);

    /** A floating shape by its id, from the drawings of the headers or of the main text; null when absent. */
    ShapeBase spr_____6203(int shapeId, boolean inHeaders);

    /** An inline shape read from the data stream at its current position; null when there is none. */
    ShapeObject spr_____6213(int length);

    /** The OLE object stored under an id, or null. */
    sprnty spr_____6199(int objectId);

    /** True when pictures are laid out inside table cells (the compatibility option). */
    boolean spr_____6201();

    /** What the builder needs at the end of the document. */
    Object spr_____6214();

    /** The bookmarks. */
    sprddba spr_____6052();

    /** The ranges of editing permissions. */
    sprtvaa spr_____6064();

    /** The ranges of smart tags and structured tags. */
    sprbvaa spr_____6045();

    /** The comments. */
    sprweba spr_____6053();

    /** The footnotes. */
    sprbqaa spr_____6047();

    /** The endnotes. */
    sprbqaa spr_____6067();

    /** The positions of the revision marks of the text. */
    CpTable<?> spr_____6055();
}
