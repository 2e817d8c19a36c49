package com.zennonex.com.spire.doc.packages;

/**
 * Lays out the content of a page: it gets the columns of a page ready for layout, and owns the
 * ranges of the stories laid out in the page's content (the body and its notes).
 */
public class PageFormatter implements DocumentRange.Owner {
    private final DocumentRange.RangeList ranges = new DocumentRange.RangeList();
    private final Content pageContent;
    private final int storyType;

    /**
     * @param firstFrame the first frame of the body of the page
     * @param storyType the type of the story laid out (1 the main text, 6 footnotes, 7 endnotes)
     */
    public PageFormatter(ColumnFrame firstFrame, int storyType) {
        // The first frame is wrapped as the body, and the body as the page content.
        this.pageContent = new Content(new PageBody(firstFrame));
        this.storyType = storyType;
    }

    /**
     * Prepares each column of the page and gives it the height left in its container below its
     * offset.
     */
    public static void format(Page page) {
        // Only the run of columns on this page is visited; the loop stops at the first column of
        // another page.
        for (Column column = page.getFirstColumn(); column != null && column.getPage() == page; column = column.getNextInChain()) {
            column.prepare();
            ColumnContainer container = column.getContainer();
            // A column with no container keeps the height it already had.
            if (container != null) {
                // Clamped at 0: a 500 high container gives 380 at offset 120, and 0 at offset 520.
                column.setLayoutHeight(Math.max(0, container.getHeight() - column.getOffset()));
            }
        }
    }

    @Override
    public DocumentRange.RangeList getRanges() {
        return ranges;
    }

    @Override
    public int getStoryType() {
        // 1 for the main text, 6 for footnotes, 7 for endnotes, as given to the constructor.
        return storyType;
    }

    /** The content of the page. */
    public Content getPageContent() {
        return pageContent;
    }

    /** The content of a page: its body. */
    public static final class Content {
        private final PageBody body;

        public Content(PageBody body) {
            this.body = body;
        }

        public PageBody getBody() {
            return body;
        }
    }

    /** The body of a page: the frames its text is laid out in. */
    public static final class PageBody {
        private final ColumnFrame firstFrame;

        public PageBody(ColumnFrame firstFrame) {
            this.firstFrame = firstFrame;
        }

        /** The first frame of the body. */
        public ColumnFrame getFirstFrame() {
            return firstFrame;
        }
    }
}
