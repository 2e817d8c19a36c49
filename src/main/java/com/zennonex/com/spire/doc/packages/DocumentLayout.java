package com.zennonex.com.spire.doc.packages;

/** The layout of a whole document: its options, its context, its bookmarks and its helper. */
public class DocumentLayout {
    private final LayoutOptions options;
    private final LayoutContext context;
    /**
     * The bookmarks and the helper are made per layout. The options and context are kept as given.
     */
    private final BookmarkTable bookmarks = new BookmarkTable();
    private final LayoutHelper layoutHelper = new LayoutHelper(null);

    public DocumentLayout(LayoutOptions options, LayoutContext context) {
        this.options = options;
        this.context = context;
    }

    public LayoutOptions getOptions() {
        return options;
    }

    public LayoutContext getContext() {
        return context;
    }

    public BookmarkTable getBookmarks() {
        return bookmarks;
    }

    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }
}
