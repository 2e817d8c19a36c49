/*
 * Start and end methods come in pairs around the content of a header, container, table, row, cell
 * or paragraph. Picture, span and break are leaves: their methods return the layout element they
 * become, and the container methods return nothing.
 */
package com.zennonex.com.spire.doc.packages;

/** Visits the blocks of a document in order and builds a result document from them. */
public interface DocumentVisitor {
    ResultDocument getDocument();

    /**
     * Takes the page size and layout context that the blocks visited after it are laid out in.
     */
    void setPageSettings(SizeF pageSize, LayoutContext pageConfig);

    boolean isEnabled();

    void visitHyperlink(HyperlinkBlock hyperlink);

    LayoutElement visitPicture(PictureBlock picture);

    LayoutElement visitSpan(SpanBlock run);

    LayoutElement visitBreak();

    /**
     * Has no start method to match it, unlike the block visits.
     */
    void visitDocumentEnd();

    void visitHeaderStart(HeaderBlock headerFooter);

    void visitHeaderEnd(HeaderBlock headerFooter);

    void visitContainerStart(ContainerBlock section);

    void visitContainerEnd(ContainerBlock section);

    void visitCellStart(CellBlock cell);

    void visitCellEnd(CellBlock cell);

    void visitRowStart(RowBlock row);

    void visitRowEnd(RowBlock row);

    void visitTableStart(TableBlock table);

    void visitTableEnd(TableBlock table);

    void visitParagraphStart(ParagraphBlock paragraph);

    void visitParagraphEnd(ParagraphBlock paragraph);
}
