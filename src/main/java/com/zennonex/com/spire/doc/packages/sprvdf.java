package com.zennonex.com.spire.doc.packages;

/** The elements of the page writer, each with its (hidden) name. */
public enum sprvdf {
    /**
     * The name is fixed once when the enum loads.
     */
    spr__15(sprkjm.spr___8949(""));

    private final String text;

    sprvdf(String text) {
        this.text = text;
    }

    /** The name as written. */
    public String text() {
        return text;
    }
}
