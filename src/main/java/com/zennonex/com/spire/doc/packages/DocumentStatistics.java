package com.zennonex.com.spire.doc.packages;

/** The counts of a document written to its extended properties. */
public class DocumentStatistics {

    private final int pages;
    private final int words;
    private final int characters;
    private final int lines;
    private final int paragraphs;

    /**
     * Counts are stored as given. Here characters leaves out white space, unlike
     * DocumentOptions.charactersWithSpaces.
     */
    public DocumentStatistics(int pages, int words, int characters, int lines, int paragraphs) {
        this.pages = pages;
        this.words = words;
        this.characters = characters;
        this.lines = lines;
        this.paragraphs = paragraphs;
    }

    public int getPages() {
        return pages;
    }

    public int getWords() {
        return words;
    }

    /** The characters that are not white space. */
    public int getCharacters() {
        return characters;
    }

    public int getLines() {
        return lines;
    }

    public int getParagraphs() {
        return paragraphs;
    }
}
