package com.zennonex.com.spire.doc.packages;

/** The anchor of a floating object in the text: where it is attached, and how it is placed. */
public class AnchorItem extends ColumnItem {
    /** The kind of an anchor item. */
    public static final int KIND = 25604;

    private final LayoutDocument document;
    private final ColumnFrame column;
    private final WrapProps.Owner style;
    /**
     * The page size given at creation stays fixed for the life of the item.
     */
    private final int pageWidth;
    private final int pageHeight;
    /**
     * Null until setLayoutInfo is called.
     */
    private LayoutInfo layoutInfo;
    /**
     * Both flags start false until their setters are called.
     */
    private boolean pageRelative;
    private boolean textBehind;

    public AnchorItem(LayoutDocument document, ColumnFrame column, WrapProps.Owner style, int pageWidth, int pageHeight) {
        // KIND marks the item's type in its ColumnItem base.
        super(KIND);
        this.document = document;
        this.column = column;
        this.style = style;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
    }

    public LayoutDocument getDocument() {
        return document;
    }

    /** The frame the anchor lies in. */
    public ColumnFrame getColumn() {
        return column;
    }

    /** The layout of the paragraph the anchor lies in. */
    public ParaLayout getLayout() {
        // The column is asked on each call, so the result follows its current layout.
        return column.getLayout();
    }

    public WrapProps.Owner getStyle() {
        return style;
    }

    public int getPageWidth() {
        return pageWidth;
    }

    public int getPageHeight() {
        return pageHeight;
    }

    /** Whether the object is placed relative to the page. */
    public boolean isPageRelative() {
        return pageRelative;
    }

    public void setPageRelative(boolean value) {
        pageRelative = value;
    }

    /** Whether the object lies behind the text. */
    public boolean isTextBehind() {
        return textBehind;
    }

    public void setTextBehind(boolean value) {
        textBehind = value;
    }

    /** Where the object was laid out, or null before it is. */
    public LayoutInfo getLayoutInfo() {
        return layoutInfo;
    }

    public void setLayoutInfo(LayoutInfo value) {
        layoutInfo = value;
    }
}
