/*
 * Builds a result document from visitor callbacks, forwarding each content callback to whichever
 * block handler is current. A main story and its default handler are created up front. A container
 * start may switch to a new handler, and the handler it replaces is pushed on a stack so that the
 * matching container end can finish the inner handler and restore the outer one. Container starts
 * and ends must therefore arrive in nested pairs, and header callbacks are handled as container
 * callbacks. All handlers share one writer context, which also takes the page size and layout
 * settings.
 */
package com.zennonex.com.spire.doc.packages;

public class DocumentWriter implements DocumentVisitor {

    private WriterContext context;

    private StoryContainer document;
    private StoryBlockHandler defaultHandler;
    private BlockHandler handler;
    /**
     * Handlers saved by container starts, one entry per start, including starts that keep the
     * current handler, so each container end pops the entry its own start pushed.
     */
    private final java.util.ArrayDeque<BlockHandler> outerHandlers = new java.util.ArrayDeque<BlockHandler>();

    public DocumentWriter() {
        context = new WriterContext();
        MainStory doc = new MainStory();
        document = doc;
        // The default handler writes into the main story and is the one restored when the stack is
        // empty.
        defaultHandler = new StoryBlockHandler(context, doc);
        handler = defaultHandler;
    }

    @Override
    public ResultDocument getDocument() {
        return document;
    }

    @Override
    public void setPageSettings(SizeF pageSize, LayoutContext pageConfig) {
        this.context.setPageSize(pageSize);
        this.context.setLayoutContext(pageConfig);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void visitHyperlink(HyperlinkBlock hyperlink) {
        handler.visitHyperlink(hyperlink);
    }

    @Override
    public LayoutElement visitPicture(PictureBlock picture) {
        return handler.visitPicture(picture);
    }

    @Override
    public LayoutElement visitSpan(SpanBlock run) {
        return handler.visitSpan(run);
    }

    @Override
    public LayoutElement visitBreak() {
        // Breaks are built by the current handler, so a break inside a text box or footnote
        // container lands in that story.
        return handler.createBreak();
    }

    @Override
    public void visitDocumentEnd() {
        handler.visitDocumentEnd();
    }

    /**
     * Chooses a handler from the container type. Types 2, 3 and 4 each create a new story,
     * register it on the document and wrap it in a fresh story handler. Types 6 to 13, 15 and 16
     * get a container handler bound to the block. Any other type reuses the default handler, so no
     * story is made.
     */
    private BlockHandler createHandler(ContainerBlock secProps) {
        switch (secProps.getContainerType()) {
            case 2:
                TextBoxStory textBoxes = new TextBoxStory();
                document.addStory(textBoxes);
                return new StoryBlockHandler(context, textBoxes);
            case 3:
                HeaderFooterStory headerFooters = new HeaderFooterStory();
                document.addStory(headerFooters);
                return new StoryBlockHandler(context, headerFooters);
            case 4:
                FootnoteStory footnotes = new FootnoteStory();
                document.addStory(footnotes);
                return new StoryBlockHandler(context, footnotes);
            case 16:
            case 15:
            case 13:
            case 12:
            case 11:
            case 10:
            case 9:
            case 8:
            case 7:
            case 6:
                return new ContainerBlockHandler(context, secProps);
            default:
                return defaultHandler;
        }
    }

    @Override
    public void visitHeaderStart(HeaderBlock headerFooter) {
        visitContainerStart(headerFooter);
    }

    @Override
    public void visitHeaderEnd(HeaderBlock headerFooter) {
        visitContainerEnd(headerFooter);
    }

    @Override
    public void visitContainerStart(ContainerBlock section) {
        BlockHandler sectionHandler = createHandler(section);
        // The current handler is pushed even when it will not change, which keeps pushes and pops
        // paired; for example, a type 2 start inside the main story pushes the default handler,
        // and its end pops it back.
        outerHandlers.push(handler);
        // Only a newly made handler is started, so the shared default handler is never restarted.
        if (sectionHandler != defaultHandler) {
            sectionHandler.start();
            handler = sectionHandler;
        }
    }

    @Override
    public void visitContainerEnd(ContainerBlock section) {
        // An end that arrives with an empty stack falls back to the default handler instead of
        // failing.
        BlockHandler outerHandler = outerHandlers.isEmpty() ? defaultHandler : outerHandlers.pop();
        // When the inner container kept the outer handler, nothing is finished; otherwise the
        // inner handler is finished before control returns to the outer one.
        if (handler != outerHandler) {
            handler.finish();
            handler = outerHandler;
        }
    }

    @Override
    public void visitCellEnd(CellBlock cell) {
        handler.visitCellEnd(cell);
    }

    @Override
    public void visitRowStart(RowBlock row) {
        handler.visitRowStart(row);
    }

    @Override
    public void visitCellStart(CellBlock cell) {
        handler.visitCellStart(cell);
    }

    @Override
    public void visitRowEnd(RowBlock row) {
        handler.visitRowEnd(row);
    }

    @Override
    public void visitTableStart(TableBlock table) {
        handler.visitTableStart(table);
    }

    @Override
    public void visitTableEnd(TableBlock table) {
        handler.visitTableEnd(table);
    }

    @Override
    public void visitParagraphStart(ParagraphBlock paragraph) {
        handler.visitParagraphStart(paragraph);
    }

    @Override
    public void visitParagraphEnd(ParagraphBlock paragraph) {
        handler.visitParagraphEnd(paragraph);
    }

}
