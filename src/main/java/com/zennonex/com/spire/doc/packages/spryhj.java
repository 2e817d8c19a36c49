package com.zennonex.com.spire.doc.packages;

/** One file of a font: its kind (such as PFB or AFM; null for the lone file of a font) and its bytes. */
public class spryhj {
    private final String kind;
    private final sprqck stream;

    /**
     * kind may be null, for a font stored as a single file.
     */
    public spryhj(String kind, sprqck stream) {
        this.kind = kind;
        this.stream = stream;
    }

    /** The kind of the file. */
    public String spr___31224() {
        return kind;
    }

    /** The bytes of the file. */
    public sprqck spr___31225() {
        return stream;
    }
}
