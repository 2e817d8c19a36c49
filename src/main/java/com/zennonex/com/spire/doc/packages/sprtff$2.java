package com.zennonex.com.spire.doc.packages;

/** The kinds of resource files the page writer stores beside its page: an image (spr_) or a drawing (spr__2). */
public enum sprtff$2 {
    /**
     * Each extension is set once when the enum loads and is appended to generated file names.
     */
    spr_(sprkjm.spr___8949("")),
    spr__2(sprngk.spr___8949(""));

    private final String extension;

    sprtff$2(String extension) {
        this.extension = extension;
    }

    /** The file name extension (hidden). */
    public String extension() {
        return extension;
    }
}
