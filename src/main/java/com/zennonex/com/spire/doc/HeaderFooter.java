package com.zennonex.com.spire.doc;

import com.zennonex.com.spire.doc.documents.DocumentObjectType;
import com.zennonex.com.spire.doc.documents.HeaderFooterType;

/** A header or footer of a section. */
public class HeaderFooter extends Body {

    private final HeaderFooterType type;
    private WatermarkBase watermark;

    public HeaderFooter(Document document, HeaderFooterType type) {
        super(document);
        this.type = type;
    }

    /**
     * The section becomes the owner and lends its document.
     */
    public HeaderFooter(Section section, HeaderFooterType type) {
        super(section.getDocument(), section);
        this.type = type;
    }

    @Override
    public DocumentObjectType getDocumentObjectType() {
        return DocumentObjectType.Header_Footer;
    }

    /** Which header or footer this is. */
    public HeaderFooterType getStoryKind() {
        return type;
    }

    public HeaderFooterType getType() {
        return type;
    }

    /** The watermark drawn behind this header's page, or the document's. */
    public WatermarkBase getWatermark() {
        // A watermark set on this header wins; otherwise the document's is used.
        if (watermark != null) {
            return watermark;
        }
        Document document = getDocument();
        return document == null ? null : document.getWatermark();
    }

    /** True when a watermark is drawn with this header. */
    public boolean hasWatermark() {
        WatermarkBase mark = getWatermark();
        // A watermark of type No_Watermark counts as no watermark.
        return mark != null && mark.getType() != com.zennonex.com.spire.doc.documents.WatermarkType.No_Watermark;
    }

    public void setWatermark(WatermarkBase value) {
        watermark = value;
    }

    /** The story type of this header or footer. */
    @Override
    public int spr_____127() {
        // type must not be null, since a switch on null throws NullPointerException.
        switch (type) {
            case Header_Even:
                return 6;
            case Header_Odd:
                return 7;
            case Footer_Even:
                return 8;
            case Footer_Odd:
                return 9;
            case Header_First_Page:
                return 10;
            // Every type not listed above maps to 11.
            default:
                return 11;
        }
    }
}
