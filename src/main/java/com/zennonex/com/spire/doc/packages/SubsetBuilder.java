package com.zennonex.com.spire.doc.packages;

/** The builder of a subset of a font: the font, its post table and the characters kept. */
public class SubsetBuilder extends SfntBuilder {
    /**
     * The three parts are held as given, and the getters return these same objects rather than
     * copies.
     */
    private final FontData fontData;
    private final PostTable post;
    private final GlyphMap usedChars;

    public SubsetBuilder(FontData fontData, PostTable post, GlyphMap usedChars) {
        this.fontData = fontData;
        this.post = post;
        this.usedChars = usedChars;
    }

    public FontData getFontData() {
        return fontData;
    }

    public PostTable getPost() {
        return post;
    }

    public GlyphMap getUsedChars() {
        return usedChars;
    }
}
