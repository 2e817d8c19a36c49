package com.zennonex.com.spire.doc.packages;

/** The element attributes of the page writer, each with its (hidden) name. */
public enum sprahf {
    spr__132(sprkjm.spr___8949("")),
    spr__134(sprkjm.spr___8949(""));

    /**
     * Set once when the constant is made and never changed.
     */
    private final String text;

    sprahf(String text) {
        this.text = text;
    }

    /** The name as written. */
    public String text() {
        return text;
    }
}
