/*
 * Names the kinds of node a document tree can hold, from the document, sections and bodies down to
 * runs, fields, range marks and content controls. Each node reports its kind through
 * getDocumentObjectType, as CommentMark and Paragraph do.
 */
package com.zennonex.com.spire.doc.documents;

/**
 * Kinds of document nodes.
 */
public enum DocumentObjectType {
    Document,
    Section,
    Body,
    Header_Footer,
    Paragraph,
    Table,
    Table_Row,
    Table_Cell,
    Text_Range,
    Special_Char,
    Symbol,
    Break,
    Picture,
    Shape,
    Shape_Group,
    Text_Box,
    Ole_Object,
    Office_Math,
    Field,
    Merge_Field,
    Seq_Field,
    Embeded_Field,
    TOC,
    Text_Form_Field,
    Drop_Down_Form_Field,
    Check_Box,
    Field_Mark,
    Field_Start,
    Field_Separator,
    Field_End,
    Bookmark_Start,
    Bookmark_End,
    Comment,
    Comment_Mark,
    Footnote,
    Ruby,
    Smart_Tag,
    Structure_Document_Tag,
    Structure_Document_Tag_Inline,
    Structure_Document_Tag_Row,
    Structure_Document_Tag_Cell,
    Permission_Start,
    Permission_End,
    Move_From_Range_Start,
    Move_From_Range_End,
    Move_To_Range_Start,
    Move_To_Range_End,
    Sub_Document,
    System;

    /**
     * Returns the name of the given constant.
     */
    public static String spr_____1790(DocumentObjectType type) {
        // Throws NullPointerException on a null type, because name() is called on it directly.
        return type.name();
    }
}
