package com.zennonex.com.spire.doc.packages;

/** A field of ASCII text. */
public class sprcer extends sprixq {

    private String text;

    public sprcer(int tag) {
        super(tag);
    }

    /** Sets the text. */
    public void spr___2025(String text) {
        this.text = text;
    }

    /** The text, or null. */
    public String spr___170() {
        return text;
    }

    @Override
    public int spr___13387() {
        // The type code of an ASCII field.
        return 2;
    }

    /** The characters of the text. */
    @Override
    public sprhjw spr____116() {
        // A null text gives a null value, not an empty one.
        return text == null ? null : sprhjw.spr___20599(text.toCharArray());
    }

    @Override
    public sprixq spr____166() {
        sprcer copy = new sprcer(spr___13384());
        // Strings are immutable, so sharing the text is enough for a copy.
        copy.text = text;
        return copy;
    }
}
