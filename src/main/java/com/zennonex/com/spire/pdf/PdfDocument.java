package com.zennonex.com.spire.pdf;

/** A PDF document, with the settings shared by all documents. */
public class PdfDocument extends PdfDocumentBase {
    /**
     * These are constants, so every document sees the same setting, and changing one affects all
     * documents.
     */
    private static final boolean ENABLE_FONT_CACHE = true;
    private static final boolean AUTO_OPTIMIZING_TEXT_COLOR = false;

    /** Whether fonts are cached and shared between documents. */
    public static boolean getEnableFontCache() {
        return ENABLE_FONT_CACHE;
    }

    /** Whether black text is drawn in a tuned colour for better contrast. */
    public static boolean isAutoOptimizingTextColor() {
        return AUTO_OPTIMIZING_TEXT_COLOR;
    }
}
