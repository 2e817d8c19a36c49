package com.zennonex.com.spire.doc.packages;

/** What a document writer knows while it writes: the page size and the page configuration. */
public class WriterContext {
    /**
     * Both fields stay null until set; nothing here fills them in.
     */
    private SizeF pageSize;
    private LayoutContext layoutContext;

    public SizeF getPageSize() {
        return pageSize;
    }

    public void setPageSize(SizeF value) {
        this.pageSize = value;
    }

    public LayoutContext getLayoutContext() {
        return layoutContext;
    }

    public void setLayoutContext(LayoutContext value) {
        this.layoutContext = value;
    }
}
