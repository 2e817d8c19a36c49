package com.zennonex.com.spire.doc.packages;

/** Decisions the HTML export takes on the colours it writes. */
public class ExportContext {

    public ExportContext() {
    }

    /** Whether text on the given background must take the contrast colour to stay readable (a dark background). */
    public boolean needsContrastColor(ColorValue background) {
        // Empty, null and automatic colours never need the contrast colour.
        if (background == null || background.isEmpty() || background.isNull() || background.isAuto()) {
            return false;
        }
        // Rec. 601 weights; for example pure blue (0, 0, 255) gives 0.114 * 255 = 29.07, below
        // 128, so it needs contrast.
        double luminance = 0.299 * background.getR() + 0.587 * background.getG() + 0.114 * background.getB();
        return luminance < 128.0;
    }
}
