package com.zennonex.com.spire.doc.formatting;

import com.zennonex.com.spire.doc.Document;
import com.zennonex.com.spire.doc.DocumentViewType;
import com.zennonex.com.spire.doc.ZoomType;

/** How the document is shown when opened: zoom percentage and zoom type. */
public class ViewSetup extends FormatBase {

    private static final int KEY_ZOOM_PERCENT = 1;
    private static final int KEY_ZOOM_TYPE = 2;
    private static final int KEY_VIEW_TYPE = 3;
    private static final int KEY_FORMATTING_MARKS = 4;
    private static final int KEY_WEB_LAYOUT = 5;
    private static final int KEY_HIDE_SPACE = 6;

    public ViewSetup(Document document) {
        super(document);
    }

    @Override
    protected Object getDefValue(int key) {
        // Zoom defaults to 100 percent with type None. View type and the three display flags read
        // null until set.
        switch (key) {
            case KEY_ZOOM_PERCENT:
                return Integer.valueOf(100);
            case KEY_ZOOM_TYPE:
                return ZoomType.None;
            default:
                return null;
        }
    }

    public int getZoomPercent() {
        return getInt(KEY_ZOOM_PERCENT);
    }

    public void setZoomPercent(int value) {
        // There is no range check, so any int is stored.
        setPropertyValue(KEY_ZOOM_PERCENT, Integer.valueOf(value));
    }

    public DocumentViewType getDocumentViewType() {
        return (DocumentViewType) getPropertyValue(KEY_VIEW_TYPE);
    }

    public void setDocumentViewType(DocumentViewType value) {
        setPropertyValue(KEY_VIEW_TYPE, value);
    }

    /** Sets whether the view shows the formatting marks. */
    public void sprㆁ____18(Object value) {
        // The value is stored as given, with no type check.
        setPropertyValue(KEY_FORMATTING_MARKS, value);
    }

    /** Sets whether the view shows the document in web layout. */
    public void spr______85(Object value) {
        setPropertyValue(KEY_WEB_LAYOUT, value);
    }

    /** Sets whether the view hides the white space between pages. */
    public void spr_____3854(Object value) {
        setPropertyValue(KEY_HIDE_SPACE, value);
    }

    public ZoomType getZoomType() {
        return (ZoomType) getPropertyValue(KEY_ZOOM_TYPE);
    }

    public void setZoomType(ZoomType value) {
        setPropertyValue(KEY_ZOOM_TYPE, value);
    }
}
