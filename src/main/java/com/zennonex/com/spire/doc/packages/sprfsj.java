package com.zennonex.com.spire.doc.packages;

/** An entry of a list of a font: an encoding code with its glyph name, or a subroutine. */
public class sprfsj {
    private final sprwkj kind;
    private final int index;
    private final Object value;

    /**
     * Nothing is checked or copied: the value object is shared with the caller and may be null.
     */
    public sprfsj(sprwkj kind, int index, Object value) {
        this.kind = kind;
        this.index = index;
        this.value = value;
    }

    public sprwkj spr___18780() {
        return kind;
    }

    /** The index of the entry. */
    public int spr___18776() {
        return index;
    }

    /** The value: the bytes of the name or of the subroutine, or the text of a range. */
    public Object spr___18779() {
        return value;
    }
}
