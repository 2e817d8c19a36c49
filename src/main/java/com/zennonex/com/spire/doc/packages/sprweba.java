package com.zennonex.com.spire.doc.packages;

import java.util.List;

/** The comments of a Word binary document: references, text ranges, authors and commented ranges. */
public class sprweba extends CpRangeTable {

    private final CpTable<sprjdba> references;
    private final CpTable<Object> texts;
    private final List<String> authors;

    /**
     * @param references the positions of the reference marks in the main text, with their data
     * @param texts the range boundaries of each comment's text in the comment story
     * @param authors the names of the authors
     * @param starts the positions where commented ranges start
     * @param ends the positions where commented ranges end
     */
    public sprweba(CpTable<sprjdba> references, CpTable<Object> texts, List<String> authors, int[] starts, int[] ends) {
        // The tables and the author list are kept as given, so later changes to them show here.
        super(starts, ends);
        this.references = references;
        this.texts = texts;
        this.authors = authors;
    }

    /** The reference marks. */
    public CpTable<sprjdba> spr_____22725() {
        return references;
    }

    /** The range boundaries of the comments' text. */
    public CpTable<Object> spr_____22726() {
        return texts;
    }

    /** The name of the author at index, or an empty string when there is none. */
    public String spr_____22722(int authorIndex) {
        // An index out of range, negative included, gives an empty string rather than an
        // exception.
        return authorIndex >= 0 && authorIndex < authors.size() ? authors.get(authorIndex) : "";
    }
}
