package com.zennonex.com.spire.doc.packages;

/** The frame a text-holding node lays its text out in, with its wrap settings and its wrap object. */
public class FrameItem extends ColumnItem {
    /** The kind of a frame item. */
    public static final int KIND = 21595;

    private final ParaLayout layoutProps;
    private final WrapProps.Owner wrap;
    private ValueEncoder encoder;

    public FrameItem(ParaLayout layoutProps, WrapProps.Owner wrap) {
        // Every frame item carries the same kind, which the ColumnItem base holds.
        super(KIND);
        this.layoutProps = layoutProps;
        this.wrap = wrap;
    }

    /** The layout of the text in the frame. */
    public ParaLayout getLayoutProps() {
        return layoutProps;
    }

    public WrapProps.Owner getWrap() {
        return wrap;
    }

    /** The object text wraps around for this frame, or null. */
    public ValueEncoder getEncoder() {
        return encoder;
    }

    /**
     * Null is allowed and means no object for text to wrap around.
     */
    public void setEncoder(ValueEncoder value) {
        encoder = value;
    }
}
