/*
 * Mutable set of export settings with no checks: each setter stores its value as given, arrays by
 * reference, and isImagesPathEnabled is the only method that computes a value rather than
 * returning a field.
 */
package com.zennonex.com.spire.doc;

/** The options of HTML and EPUB export. */
public class HtmlExportOptions {

    private String cssStyleSheetFileName;
    /**
     * Defaults to internal style rules, and cssStyleSheetFileName stays null until a caller sets
     * it.
     */
    private CssStyleSheetType cssStyleSheetType = CssStyleSheetType.Internal;
    private boolean epubExportFont;
    private String[] embeddedFontNames;
    private String[] embeddedFonts;
    private boolean imageEmbedded;
    /**
     * Empty by default, which isImagesPathEnabled reads as no images folder.
     */
    private String imagesPath = "";
    /**
     * Defaults to 9, and the setter accepts any int without a range check.
     */
    private int maxHeadingLevel = 9;
    private int styleCount;
    private boolean headersFooters;
    /**
     * Starts true, unlike every other boolean option here, which starts false.
     */
    private boolean exportDocumentStyles = true;
    private boolean nonBreakingSpaces;
    private boolean textInputFormFieldAsText;

    public String getCssStyleSheetFileName() {
        return cssStyleSheetFileName;
    }

    public void setCssStyleSheetFileName(String value) {
        cssStyleSheetFileName = value;
    }

    public CssStyleSheetType getCssStyleSheetType() {
        return cssStyleSheetType;
    }

    public void setCssStyleSheetType(CssStyleSheetType value) {
        cssStyleSheetType = value;
    }

    /** Whether EPUB export embeds the fonts. */
    public boolean getEPubExportFont() {
        return epubExportFont;
    }

    public void setEPubExportFont(boolean value) {
        epubExportFont = value;
    }

    public String[] getEmbeddedFontNames() {
        return embeddedFontNames;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show through the getter.
     */
    public void setEmbeddedFontNames(String[] value) {
        embeddedFontNames = value;
    }

    /** The font-face rules of the embedded fonts, or null. */
    public String[] getEmbeddedFonts() {
        return embeddedFonts;
    }

    public void setEmbeddedFonts(String[] value) {
        embeddedFonts = value;
    }

    /** Whether pictures are written into the HTML as data URIs. */
    public boolean getImageEmbedded() {
        return imageEmbedded;
    }

    public void setImageEmbedded(boolean value) {
        imageEmbedded = value;
    }

    /**
     * Reads the same field as getImageEmbedded, so the two methods always agree.
     */
    public boolean isEmbedImagesEnabled() {
        return imageEmbedded;
    }

    public String getImagesPath() {
        return imagesPath;
    }

    public void setImagesPath(String value) {
        imagesPath = value;
    }

    /**
     * Null and the empty string both count as disabled, and any other string, even one of only
     * spaces, enables it.
     */
    public boolean isImagesPathEnabled() {
        return imagesPath != null && imagesPath.length() > 0;
    }

    /** The deepest heading level taken into the table of contents. */
    public int getMaxHeadingLevel() {
        return maxHeadingLevel;
    }

    public void setMaxHeadingLevel(int value) {
        maxHeadingLevel = value;
    }

    /** The number of styles written so far. */
    public int getStyleCount() {
        return styleCount;
    }

    /**
     * Nothing here changes the count except this setter, so whatever counts styles must store the
     * count back.
     */
    public void setStyleCount(int value) {
        styleCount = value;
    }

    public boolean hasHeadersFooters() {
        return headersFooters;
    }

    /**
     * The setter is named setHasHeadersFooters while the getter is hasHeadersFooters, and both use
     * the one field.
     */
    public void setHasHeadersFooters(boolean value) {
        headersFooters = value;
    }

    public boolean isExportDocumentStyles() {
        return exportDocumentStyles;
    }

    public void setExportDocumentStyles(boolean value) {
        exportDocumentStyles = value;
    }

    public boolean isNonBreakingSpaces() {
        return nonBreakingSpaces;
    }

    public void setNonBreakingSpaces(boolean value) {
        nonBreakingSpaces = value;
    }

    public boolean isTextInputFormFieldAsText() {
        return textInputFormFieldAsText;
    }

    public void setTextInputFormFieldAsText(boolean value) {
        textInputFormFieldAsText = value;
    }
}
