package com.zennonex.com.spire.doc.packages;

/** A text output of the page writer, bound to a file name. */
public abstract class sprmye implements sprlj {
    /**
     * Set once in the constructor and never changed.
     */
    private final String fileName;

    protected sprmye(String fileName) {
        this.fileName = fileName;
    }

    /** The file name. */
    public String spr___2416() {
        return fileName;
    }

    /** Writes the text. */
    public abstract void write(String text);

    /** Flushes what is written. */
    public abstract void spr_⃡();
}
