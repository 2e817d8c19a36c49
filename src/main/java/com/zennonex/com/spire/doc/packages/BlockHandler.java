package com.zennonex.com.spire.doc.packages;

/** Writes the blocks a document visitor meets into one story. */
public interface BlockHandler {
    /** Called when the handler takes over the blocks. */
    void start();

    /** Called when the handler gives the blocks back. */
    void finish();

    /**
     * Unlike the span and picture visits, a hyperlink visit returns no layout element.
     */
    void visitHyperlink(HyperlinkBlock hyperlink);

    LayoutElement visitPicture(PictureBlock picture);

    LayoutElement visitSpan(SpanBlock run);

    LayoutElement createBreak();

    void visitDocumentEnd();

    /**
     * Cell, row, table and paragraph visits come in start and end pairs.
     */
    void visitCellStart(CellBlock cell);

    void visitCellEnd(CellBlock cell);

    void visitRowStart(RowBlock row);

    void visitRowEnd(RowBlock row);

    void visitTableStart(TableBlock table);

    void visitTableEnd(TableBlock table);

    void visitParagraphStart(ParagraphBlock paragraph);

    void visitParagraphEnd(ParagraphBlock paragraph);
}
